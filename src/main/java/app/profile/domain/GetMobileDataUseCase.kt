/*
 * Returns the mobile data saved by the login local data source. A null value makes requireNotNull
 * throw IllegalArgumentException rather than return an empty string.
 */
package app.profile.domain

import app.domain.usecase.SuspendUseCase
import app.user.local.UserLocalDataSources
import kotlinx.coroutines.CoroutineDispatcher

class GetMobileDataUseCase(
    private val profileRepository: UserLocalDataSources,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, String>(
    coroutineDispatcher,
) {
    override suspend fun execute(input: Unit): String {
        return requireNotNull(profileRepository.loginLocalDataSource.getMsisdn())
    }
}
