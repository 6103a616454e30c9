/*
 * Reads the stored user profile, skipping both the remote fetch and the subscription fetch. Each
 * emission is collected by UserProfileCollector, which writes every non-null unwrapped profile
 * into both of the view model's profile holders.
 */
package app.download.di

import app.login.domain.UserProfileRequestParam
import app.network.result.Result
import app.update.unwrap
import kotlinx.coroutines.flow.FlowCollector
import login.remote.UserProfileData

/** Fetches the stored profile into the view model's form */
internal suspend fun UserProfileViewModel.getUserProfileCoroutine() = GetUserProfileCoroutine(this).run()

private class GetUserProfileCoroutine(private val viewModel: UserProfileViewModel) {

    suspend fun run() {
        viewModel.getUserProfileUseCase(UserProfileRequestParam(shouldFetch = false, shouldFetchSubsData = false)).collect(UserProfileCollector(viewModel))
    }

    private class UserProfileCollector<T>(private val viewModel: UserProfileViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast checks only that the value is a Result, because the type argument is
            // erased; any other emitted type throws ClassCastException.
            value as Result<UserProfileData?>
            val userProfileData = value.unwrap()
            // Null results are skipped, so both holders keep their previous profile.
            if (userProfileData != null) {
                viewModel.mutableUserProfile.value = userProfileData
                viewModel.mutableUserProfileData.value = userProfileData
            }
        }
    }

}
