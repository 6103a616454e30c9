/*
 * Builds a collector that wraps each login result in an Event and stores it in the view model's
 * loginResult, replacing the previous value.
 */
package app.ui.dialogs

import app.network.result.Result
import com.valbeto.features.login.data.sources.remote.LoginDTO
import event.Event
import kotlinx.coroutines.flow.FlowCollector

@Suppress("ktlint:standard:function-naming")
internal suspend inline fun ResendOtpCollector(viewModel: OtpVerificationViewModel) =
    FlowCollector<Result<LoginDTO>> { viewModel.loginResult.value = Event(it) }
