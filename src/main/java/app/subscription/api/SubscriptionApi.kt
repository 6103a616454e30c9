/*
 * Declares four suspend calls under /api/1.0 for subscription orders, subscription status and
 * marking videos or podcasts read. createOrder takes a request object tagged a_2 plus contentid
 * and source values tagged i. The two mark-read calls share request and response types and differ
 * only in path.
 */
package app.subscription.api

import androidx.annotation.WorkerThread
import ay.a_2
import ay.f_2
import ay.i
import ay.o_2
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
    @o_2("/api/1.0/subscription/order")
    suspend fun createOrder(
        @a_2 requestDTO: CreateOrderRequestDTO,
        @i("contentid") contentId: String,
        @i("source") source: String,
    ): CreateOrderResponseDTO?

    @f_2("/api/1.0/subscription/status")
    suspend fun getSubscriptionStatus(): SubscriptionStatusDTO

    @WorkerThread
    @o_2("/api/1.0/feed/video/mark-read")
    suspend fun markVideoRead(@a_2 requestDTO: VideoSubscriptionRequestDTO): VideoSubscriptionStatusDTO?

    @WorkerThread
    @o_2("/api/1.0/feed/podcast/mark-read")
    suspend fun markPodcastRead(@a_2 requestDTO: VideoSubscriptionRequestDTO): VideoSubscriptionStatusDTO?
}
