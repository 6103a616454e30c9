/*
 * Builds a collector that stores each OTP verification result in the view model's otpResult,
 * replacing the previous value.
 */
package app.ui.dialogs

import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.OTPVerificationDTO
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun VerifyOtpCollector(viewModel: OtpVerificationViewModel) =
    FlowCollector<Result<OTPVerificationDTO>> {
        viewModel.otpResult.value = it
    }
