/*
 * Runs one subscription create-order call as a network-only resource. fetchFromNetwork logs a
 * request event and calls the createOrder API. processResponse logs a response event, stores any
 * subscription status the response carries and maps the DTO into CreateOrderData. Both events are
 * sent as Tech Log through TrackingFacade with the repository's nonScreenTelemetry options and are
 * stamped with the current time in milliseconds. The request is fixed at construction, so each
 * order needs its own instance.
 */
package app.subscription

import network.datasources.NetworkOnlyResource
import app.text.TrackingText
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderResponseDTO
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderData
import com.valbeto.libraries.subscriptioncommons.data.repository.CreateOrderStatus
import com.valbeto.libraries.subscriptioncommons.data.repository.SubsData
import java.util.Locale
import tracking.TrackingFacade

class CreateOrderRepository(
    val repository: SubscriptionCommonRepository,
    val request: CreateOrderRequestDTO,
) : NetworkOnlyResource<CreateOrderResponseDTO, CreateOrderData>() {

    override suspend fun processResponse(response: CreateOrderResponseDTO): CreateOrderData {
        val nonScreenTelemetry = repository.subscriptionNonScreenTelemetry
        // The payload is logged as its toString form passed through TrackingText.format, and a
        // missing payload gives null.
        val payload = response.pgPayload?.toString()
        TrackingFacade.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "subscriptionCreateOrderResponse",
                "Tech Property 1" to request.subscriptionType,
                "Tech Property 2" to request.planId?.toString(),
                "Tech Property 3" to response.orderId,
                "Tech Property 4" to "Succ:${response.success}, Msg:${response.message}",
                "Tech Property 5" to TrackingText.format(payload),
                "Tech Property 6" to System.currentTimeMillis(),
            ),
            nonScreenTelemetry.options,
        )
        // The status is saved locally before the result is built, and only when the response
        // carries one. A response without subsStatus leaves the stored status as it was and yields
        // a null orderStatus.
        response.subsStatus?.let { status ->
            repository.localDataSource.saveSubscriptionStatus(status.subsData.toSubscriptionStatusEntity())
        }
        val orderStatus = response.subsStatus?.let { status ->
            val subsData = status.subsData
            CreateOrderStatus(
                SubsData(
                    subsData.subscriptionStatus,
                    subsData.subscriptionType,
                    subsData.expiryDate,
                    subsData.pt,
                    subsData.renewEnabled,
                    subsData.autopay,
                )
            )
        }
        return CreateOrderData(
            response.success,
            response.message,
            response.errorCode,
            response.orderId,
            response.pgPayload,
            orderStatus,
        )
    }

    override suspend fun fetchFromNetwork(): CreateOrderResponseDTO {
        val nonScreenTelemetry = repository.subscriptionNonScreenTelemetry
        TrackingFacade.trackEvent(
            "Tech Log",
            mapOf(
                "Tech Event Name" to "subscriptionCreateOrderRequest",
                "Tech Property 1" to request.subscriptionType,
                "Tech Property 2" to request.planId?.toString(),
                "Tech Property 3" to request.discountId,
                "Tech Property 4" to request.method,
                "Tech Property 5" to System.currentTimeMillis(),
            ),
            nonScreenTelemetry.options,
        )
        // The source is sent without spaces and in lower case.
        val source = request.source?.replace(" ", "")?.lowercase(Locale.ROOT)
        // Sends the request together with its contentId and the normalized source. Locale.ROOT
        // makes the lower-casing the same under every device locale, so "Home Page" becomes
        // "homepage", and a null source stays null.
        return repository.subscriptionCommonRemoteDataSource.subscriptionApi.createOrder(request, request.contentId, source)!!
    }
}
