/*
 * Builds a collector that pushes each user profile result into the view model's profileResult
 * LiveData.
 */
package app.ui.dialogs

import app.network.result.Result
import kotlinx.coroutines.flow.FlowCollector
import login.remote.UserProfileData

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun UserProfileCollector(viewModel: OtpVerificationViewModel) =
    FlowCollector<Result<UserProfileData>> { viewModel.profileResult.value = it }
