/*
 * Fetches the status of one payment over the network and maps the response into PaymentStatusData,
 * as a NetworkOnlyResource whose processResponse takes the DTO type that fetchFromNetwork returns.
 * Success, failure and pending blocks are each mapped only when the response carries them, and are
 * otherwise left null. A success also writes the subscription status and config it returns to
 * local storage.
 */
package subscription.payment

import com.valbeto.features.subscription.data.dataSource.remote.PaymentRequestDTO
import com.valbeto.features.subscription.data.dataSource.remote.PaymentStatusResponseDTO
import com.valbeto.features.subscription.data.repository.PaymentCommonFailureData
import com.valbeto.features.subscription.data.repository.PaymentStatusData
import com.valbeto.features.subscription.data.repository.PaymentSuccessData
import app.subscription.SubscriptionMappers
import network.datasources.NetworkOnlyResource

class PaymentStatusSource(
    private val dataSource: SubscriptionDataRepository,
    private val request: PaymentRequestDTO,
) : NetworkOnlyResource<PaymentStatusResponseDTO, PaymentStatusData>() {
    override suspend fun fetchFromNetwork(): PaymentStatusResponseDTO {
        // The request is fixed at construction, so every fetch by one instance asks about the same
        // payment.
        return dataSource.remoteDataSource.api.submitPayment(request)
    }

    override suspend fun processResponse(response: PaymentStatusResponseDTO): PaymentStatusData {
        return PaymentStatusData(
            paymentStatus = response.paymentStatus,
            successData =
                response.successResponse?.let {
                    PaymentSuccessData(
                        orderId = it.orderId,
                        subsStatusData =
                            SubscriptionMappers.toSubscriptionData(
                                it.subsStatus,
                            ),
                    )
                },
            failureData =
                response.failureResponse?.let {
                    // For a failure, noAttempt comes from the response's noAttempt
                    // flag.
                    PaymentCommonFailureData(
                        header = it.header,
                        subHeader = it.subHeader,
                        orderDate = it.orderDate,
                        noAttempt = it.noAttempt,
                        transactionId = it.transactionId,
                        displayAmount = it.displayAmount,
                        cta = it.cta.map(CtaMapper::toCtaData),
                    )
                },
            pendingData =
                response.pendingResponse?.let {
                    // A pending result reuses the failure shape with noAttempt
                    // forced to false, so a pending payment never shows the negative scenario.
                    PaymentCommonFailureData(
                        header = it.header,
                        subHeader = it.subHeader,
                        orderDate = it.orderDate,
                        noAttempt = false,
                        transactionId = it.transactionId,
                        displayAmount = it.displayAmount,
                        cta = it.cta.map(CtaMapper::toCtaData),
                    )
                },
        ).also {
            // Persist the subscription status and config returned with a successful payment.
            it.successData?.subsStatusData?.subscriptionStatusEntity?.let {
                    // The status and config saves are independent, so a success carrying only a
                    // status entity saves the status and skips the config.
                    status ->
                dataSource.localDataSource.saveSubscriptionStatus(
                    status,
                )
            }
            it.successData?.subsStatusData?.subscriptionConfigEntity?.let {
                    config ->
                dataSource.localDataSource.saveSubscriptionConfig(
                    config,
                )
            }
        }
    }
}
