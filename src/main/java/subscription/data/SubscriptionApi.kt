/*
 * Declares the Retrofit endpoints for subscription offers, payment submission, order history and
 * cancellation. Retrofit generates the implementation, and each suspend call returns the decoded
 * response DTO.
 */
package subscription.data

import androidx.annotation.WorkerThread

import retrofit2.http.Header

import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscriptionDataResponseDTO
import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscriptionResponseDTO
import com.valbeto.features.subscription.data.dataSource.remote.PaymentRequestDTO
import com.valbeto.features.subscription.data.dataSource.remote.PaymentStatusResponseDTO
import com.valbeto.features.subscription.data.dataSource.remote.SubscriptionOfferDataDTO
import com.valbeto.features.subscription.data.dataSource.remote.SubscriptionOrdersDataDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionApi {

    /**
     * The leading slash makes Retrofit resolve this path against the base URL's host, dropping any
     * path in the base URL. The same holds for every endpoint here.
     */
    @GET("/api/1.0/subscription/offers")
    @WorkerThread
    suspend fun getOffers(
        @Header("contentid") contentType: String?,
        @Header("source") source: String?
    ): SubscriptionOfferDataDTO

    /**
     * Sends the payment request as the JSON body and returns the payment status.
     */
    @POST("/api/1.0/subscription/payment/handler")
    @WorkerThread
    suspend fun submitPayment(@Body request: PaymentRequestDTO): PaymentStatusResponseDTO


    /**
     * Takes no arguments and returns the current subscription orders.
     */
    @GET("/api/1.0/subscription/orders")
    @WorkerThread
    suspend fun getOrders(): SubscriptionOrdersDataDTO

    /**
     * Fetches the data to show before a cancellation is confirmed.
     */
    @GET("/api/1.0/subscription/cancel-data")
    @WorkerThread
    suspend fun getCancelData(): CancelSubscriptionDataResponseDTO

    /**
     * Posts the cancellation with a Unit body.
     */
    @POST("/api/1.0/subscription/cancel")
    @WorkerThread
    suspend fun cancelSubscription(@Body body: Unit): CancelSubscriptionResponseDTO
}
