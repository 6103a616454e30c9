/*
 * Resends the OTP and wraps each result in an Event before storing it in loginResult.
 */
package app.ui.dialogs

import event.Event

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun OtpVerificationViewModel.__resendOtp(
    message: String,
) = loginUserUseCase(message).collect { loginResult.value = Event(it) }
