/*
 * Retrofit contract for the notification backend. One call pulls the notification list and one
 * posts the device's FCM token as a JSON body. The third fetches one sticky notification, with nId
 * placed into the URL path. Each suspend call returns the decoded body or throws on failure.
 */
package notification.remote

import androidx.annotation.WorkerThread
import com.valbeto.notification.datasource.NotificationListResponse
import com.valbeto.notification.datasource.StickyNotificationResponseDTO
import com.valbeto.notification.model.FCMTokenInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationApi {

    @GET("/api/1.0/notification/pull")
    @WorkerThread
    suspend fun fetchNotifications(): NotificationListResponse

    @POST("/api/1.0/user/update-fcm-token")
    @WorkerThread
    suspend fun updateFcmToken(
        @Body fcmTokenInfo: FCMTokenInfo
    )

    @GET("/api/1.0/notification/multi/detail/{nId}")
    @WorkerThread
    suspend fun fetchStickyNotificationDetail(
        @Path("nId") nId: String
    ): StickyNotificationResponseDTO
}
