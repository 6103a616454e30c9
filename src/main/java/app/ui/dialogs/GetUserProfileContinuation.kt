/*
 * Fetches the user profile and writes every emitted result into profileResult, suspending until
 * the use case's flow completes.
 */
package app.ui.dialogs

import app.login.domain.UserProfileRequestParam

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun OtpVerificationViewModel.__getUserProfile(
    showLoading: Boolean,
) = getUserProfileUseCase(
    UserProfileRequestParam(shouldFetch = true, shouldFetchSubsData = showLoading),
).collect {
    profileResult.value = it
}
