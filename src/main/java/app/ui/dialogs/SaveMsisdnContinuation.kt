/*
 * Saves the given number through saveMsisdnUseCase and returns that call's result.
 */
package app.ui.dialogs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun OtpVerificationViewModel.__saveMsisdn(
    message: String,
) = saveMsisdnUseCase(message)

/** The same, launched in the view model's scope, as the OTP result observer starts it */
fun OtpVerificationViewModel.launchSaveMsisdn(message: String) = viewModelScope.launch { __saveMsisdn(message) }
