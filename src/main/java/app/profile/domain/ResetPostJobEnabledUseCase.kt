/*
 * Hides the post-job "new" tag by setting postJobNewTagIsVisible to false on the profile shared
 * preference. Running it more than once leaves the same result.
 */
package app.profile.domain

import app.domain.usecase.SuspendUseCase
import app.user.local.UserLocalDataSources
import kotlinx.coroutines.CoroutineDispatcher

class ResetPostJobEnabledUseCase(
    private val profileRepository: UserLocalDataSources,
    defaultDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(
    defaultDispatcher,
) {
    override suspend fun execute(input: Unit) {
        profileRepository.profileLocalDataSource.profileSharedPref.get()
            .apply { postJobNewTagIsVisible = false }
    }
}
