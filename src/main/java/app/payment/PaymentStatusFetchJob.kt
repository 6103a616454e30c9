/*
 * Turns payment deeplink data into a status request, runs the view model's payment use case and
 * maps each emitted Result onto the view model's status LiveData. fetch builds the request and
 * collects the flow with a private collector. The collector writes each state and logs a tracking
 * event on success. Its LiveData writes use the value setter, so fetch must run on the main
 * thread.
 */
package app.payment

import app.network.result.Result
import app.text.TrackingText.format as processJsonString
import com.valbeto.features.subscription.data.dataSource.remote.PaymentRequestDTO
import com.valbeto.features.subscription.data.dataSource.remote.PaymentSuccessRequestDTO
import com.valbeto.features.subscription.data.repository.PaymentStatusData
import com.valbeto.libraries.actions.data.PaymentStatusDeeplinkData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import retrofit2.HttpException
import tracking.TrackingFacade

class PaymentStatusFetchJob(
    private val deeplinkData: PaymentStatusDeeplinkData,
    private val viewModel: PaymentStatusViewModel,
) {

    suspend fun fetch() {
        val orderId = deeplinkData.pgOrderId
        // The gateway's error payload arrives as a raw JSON string; it must be a JSON object
        val errorRequestJson = deeplinkData.paymentErrorData?.pgPayload?.let {
            // Malformed JSON or a non-object payload throws here and escapes fetch. With no error
            // data or no payload, the field stays null.
            Json.parseToJsonElement(it).jsonObject
        }
        // let is called without ?., so a DTO is always built. With no success data, all three
        // fields become empty strings.
        val successRequest = deeplinkData.paymentSuccessData.let {
            PaymentSuccessRequestDTO(it?.paymentId.orEmpty(), it?.orderId.orEmpty(), it?.signature.orEmpty())
        }
        val recommendationsRequest =
            PaymentRequestDTO(orderId, errorRequestJson, successRequest)

        // collect suspends until the use case's flow completes, so fetch returns only after the
        // last state is set.
        viewModel.paymentStatusUseCase(recommendationsRequest).collect(PaymentStatusCollector(viewModel))
    }


    private class PaymentStatusCollector(
        private val viewModel: PaymentStatusViewModel,
    ) : FlowCollector<Result<PaymentStatusData>> {
        override suspend fun emit(value: Result<PaymentStatusData>) {
            when (value) {
                is Result.SuccessAndLoading, is Result.Loading -> {
                    viewModel.statusLiveData.value = PaymentStatus.Loading
                }

                is Result.Success -> {
                    val data = value.data
                    viewModel.statusLiveData.value = PaymentStatus.SuccessData(data)
                    TrackingFacade.trackEvent(
                        "Tech Log",
                        mapOf(
                            "Tech Event Name" to "paymentStatusSuccess",
                            "Tech Property 1" to data.paymentStatus,
                            "Tech Property 2" to processJsonString(data.successData?.toString()),
                        ),
                        viewModel.telemetry.trackingOptions,
                    )
                }

                is Result.Error -> {
                    // Only HTTP failures carry a status code
                    val errorCode = (value.exception as? HttpException)?.code()
                    // The message comes from the Result itself, so non-HTTP errors still show text
                    // with a null code.
                    viewModel.statusLiveData.value = PaymentStatus.ErrorData(errorCode, value.message)
                }
            }
        }

    }
}
