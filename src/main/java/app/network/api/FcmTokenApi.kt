/*
 * Declares a suspending POST that sends a SendTopicInfo as the request payload to the user
 * FCM-token update path.
 */
package app.network.api

import androidx.annotation.WorkerThread
import com.valbeto.libraries.migration.data.model.SendTopicInfo
import retrofit2.http.POST
import retrofit2.http.Body

interface FcmTokenApi {
    @WorkerThread
    @POST("/api/1.0/user/update-fcm-token")
    suspend fun updateFcmToken(@Body data: SendTopicInfo)
}
