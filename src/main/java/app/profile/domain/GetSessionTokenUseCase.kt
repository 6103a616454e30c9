/*
 * Returns the device-info text that the profile's feedback handler builds from the auth UID
 * provider and app info. All three come from the profile's local data source, and the result is
 * passed back unchanged.
 */
package app.profile.domain

import app.domain.usecase.SuspendUseCase
import app.user.local.UserLocalDataSources
import kotlinx.coroutines.CoroutineDispatcher

class GetSessionTokenUseCase(
    private val profileRepository: UserLocalDataSources,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, String>(
    coroutineDispatcher,
) {
    override suspend fun execute(input: Unit): String {
        val feedbackHandler = profileRepository.profileLocalDataSource.feedbackHandler.get()
        val uidProvider = profileRepository.profileLocalDataSource.authUidProvider
        val appInfo = profileRepository.profileLocalDataSource.appInfo

        return feedbackHandler.buildDeviceInfo(uidProvider, appInfo)
    }
}
