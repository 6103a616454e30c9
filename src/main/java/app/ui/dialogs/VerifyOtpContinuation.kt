/*
 * Verifies the entered OTP for the number passed as message, storing every emitted result in
 * otpResult until the flow ends.
 */
package app.ui.dialogs

import com.valbeto.features.login.data.sources.remote.OTPVerificationData

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun OtpVerificationViewModel.__verifyOtp(
    otp: String,
 message: String,
) = otpVerificationUseCase(
    OTPVerificationData(otp = otp, msisdn = message),
).collect { otpResult.value = it }
