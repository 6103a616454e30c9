/*
 * Declares four suspend calls under /api/1.0 for subscription orders, subscription status and
 * marking videos or podcasts read. createOrder takes a request object tagged Body plus contentid
 * and source values tagged Header. The two mark-read calls share request and response types and differ
 * only in path.
 */
package app.subscription.api

import androidx.annotation.WorkerThread
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.CreateOrderResponseDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubscriptionStatusDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionStatusDTO

interface SubscriptionApi {
    /**
     * Three calls carry WorkerThread and return nullable DTOs, while getSubscriptionStatus has
     * neither.
     */
    @WorkerThread
    @POST("/api/1.0/subscription/order")
    suspend fun createOrder(
        @Body requestDTO: CreateOrderRequestDTO,
        @Header("contentid") contentId: String?,
        @Header("source") source: String?,
    ): CreateOrderResponseDTO?

    @GET("/api/1.0/subscription/status")
    suspend fun getSubscriptionStatus(): SubscriptionStatusDTO

    @WorkerThread
    @POST("/api/1.0/feed/video/mark-read")
    suspend fun markVideoRead(@Body requestDTO: VideoSubscriptionRequestDTO): VideoSubscriptionStatusDTO?

    @WorkerThread
    @POST("/api/1.0/feed/podcast/mark-read")
    suspend fun markPodcastRead(@Body requestDTO: VideoSubscriptionRequestDTO): VideoSubscriptionStatusDTO?
}
