/*
 * Declares a suspending POST that sends a SendTopicInfo as the request payload to the user
 * FCM-token update path.
 */
package app.network.api

import androidx.annotation.WorkerThread
import com.valbeto.libraries.migration.data.model.SendTopicInfo
import httpapi.PostEndpoint
import httpapi.RequestPayload

interface FcmTokenApi {
    @WorkerThread
    @PostEndpoint("/api/1.0/user/update-fcm-token")
    suspend fun updateFcmToken(@RequestPayload data: SendTopicInfo)
}
