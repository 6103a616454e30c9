/*
 * Writes the given number into the login shared preferences held by the repository's local data
 * source, replacing any earlier value. It is stored as given, without the encoding the login and
 * OTP use cases apply.
 */
package app.login.domain

import app.domain.usecase.SuspendUseCase
import app.factories.LoginDataRepository
import app.login3.LoginSharedPreferences
import kotlinx.coroutines.CoroutineDispatcher

class SaveMsisdnUseCase(
    private val repository: LoginDataRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<String, Unit>(
    coroutineDispatcher
) {
    override suspend fun execute(parameters: String) {
        val preferences: LoginSharedPreferences = repository.localDataSource.loginSharedPreferences.get()
        preferences.msisdn = parameters
    }
}
