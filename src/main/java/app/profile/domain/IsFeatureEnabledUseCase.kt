/*
 * Returns the profile shared preference's postJobNewTagIsVisible value as is. After
 * ResetPostJobEnabledUseCase sets that field to false, this use case reads false.
 */
package app.profile.domain

import app.domain.usecase.SuspendUseCase
import app.user.local.UserLocalDataSources
import kotlinx.coroutines.CoroutineDispatcher

class IsFeatureEnabledUseCase(
    private val profileRepository: UserLocalDataSources,
    defaultDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(
    defaultDispatcher,
) {
    override suspend fun execute(input: Unit): Boolean {
        return profileRepository.profileLocalDataSource.profileSharedPref.get().postJobNewTagIsVisible
    }
}
