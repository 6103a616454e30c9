/*
 * Returns the user saved by the login local data source. There is no fallback: a null user makes
 * requireNotNull throw IllegalArgumentException, so callers must expect that failure.
 */
package app.profile.domain

import app.domain.usecase.SuspendUseCase
import app.user.local.UserLocalDataSources
import com.valbeto.libraries.core.login.User
import kotlinx.coroutines.CoroutineDispatcher

class GetUserDataUseCase(
    private val profileRepository: UserLocalDataSources,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, User>(
    coroutineDispatcher,
) {
    override suspend fun execute(input: Unit): User {
        return requireNotNull(profileRepository.loginLocalDataSource.getUser())
    }
}
