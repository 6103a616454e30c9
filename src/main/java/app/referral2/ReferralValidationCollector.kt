/*
 * Turns each referral validation result into view-model updates. ReferralValidationRequest passes
 * a new instance to the validation flow's collect, so emit runs once per emitted Result. An
 * actionable response goes to the validation state and a message response to the error state, each
 * followed by a telemetry call. An empty response only logs.
 */
package app.referral2

import android.util.Log
import app.network.result.Result
import app.providers.ReferralResponse
import app.update.unwrapOrNull
import event.Event
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Wires class state now that data has been emitted.
 */
public class ReferralValidationCollector(viewModel: ReferralLoginControllerViewModel) :
    FlowCollector<Result<ReferralResponse>> {
    private val viewModel: ReferralLoginControllerViewModel = viewModel

    public override suspend fun emit(value: Result<ReferralResponse>) {
        // A failed result unwraps to null and is skipped, with no state change and no telemetry.
        val response = value.unwrapOrNull()
        if (response != null) {
            when (response) {
                ReferralResponse.ReferralEmptyResponse -> {
                    // Logs only when Timber.treeCount is positive.
                    if (Timber.treeCount > 0) {
                        Timber.log(Log.VERBOSE, null as Throwable?, "NoReferralResponse")
                    }
                }
                is ReferralResponse.ReferralActionableResponse -> {
                    // The state is posted before telemetry runs, and LiveData.setValue requires
                    // the caller to be on the main thread.
                    viewModel.getValidationState().setValue(
                        Event(response)
                    )

                    viewModel.rewardReferralTelemetry.trackScratchcardAwarded(response.rewardType)
                }
                is ReferralResponse.ReferralMessageResponse -> {
                    viewModel.getErrorMessageState().setValue(
                        Event(response.message.orEmpty())
                    )
                    viewModel.rewardReferralTelemetry.trackScratchcardRejected(
                        response.status,
                        response.message,
                        response.rewardType
                    )
                }
            }
        }
    }
}
