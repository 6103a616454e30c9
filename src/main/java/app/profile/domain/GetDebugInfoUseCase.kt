/*
 * Builds a plain-text debug report with one line for the signed-in user's ID and one for the
 * device ID. Each value is read from the profile's local data source when the use case runs, so
 * the report reflects the current stored state.
 */
package app.profile.domain

import app.domain.usecase.SuspendUseCase
import app.user.local.UserLocalDataSources
import kotlinx.coroutines.CoroutineDispatcher

class GetDebugInfoUseCase(
    private val profileRepository: UserLocalDataSources,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, String>(
    coroutineDispatcher,
) {
    override suspend fun execute(input: Unit): String {
        val feedbackHandler = profileRepository.profileLocalDataSource.feedbackHandler.get()
        val uidProvider = profileRepository.profileLocalDataSource.authUidProvider
        val deviceInfoDataSource =
            profileRepository.profileLocalDataSource.deviceInfoDataSource
        return StringBuilder().apply {
            // A missing UID leaves the value empty rather than printing the text "null".
            append(String.format("DB ID : %s \n", uidProvider.getUid() ?: ""))
            append(String.format("Device ID : %s \n", deviceInfoDataSource.getToken()))
        }.toString()
    }
}
