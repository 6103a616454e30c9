/*
 * Saves the given number through saveMsisdnUseCase and returns that call's result.
 */
package app.ui.dialogs

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun OtpVerificationViewModel.__saveMsisdn(
    message: String,
) = saveMsisdnUseCase(message)
