/*
 * Fetches the user profile and writes every emitted result into profileResult, suspending until
 * the use case's flow completes.
 */
package app.ui.dialogs

import androidx.lifecycle.viewModelScope
import app.login.domain.UserProfileRequestParam
import kotlinx.coroutines.launch

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun OtpVerificationViewModel.__getUserProfile(
    showLoading: Boolean,
) = getUserProfileUseCase(
    UserProfileRequestParam(shouldFetch = true, shouldFetchSubsData = showLoading),
).collect {
    profileResult.value = it
}

/** The same, launched in the view model's scope, as the OTP result observer starts it */
fun OtpVerificationViewModel.launchGetUserProfile(showLoading: Boolean) = viewModelScope.launch { __getUserProfile(showLoading) }
