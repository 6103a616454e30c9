/*
 * Retrofit interface for notification preferences: one GET reads categories filtered by a flags
 * query, one GET loads auto-start configs from a static path built from channel and file name, and
 * a POST saves a category choice. All three are suspend calls marked @WorkerThread.
 */
package notificationsettings

import androidx.annotation.WorkerThread
import com.valbeto.features.notificationsettings.data.model.NotificationAutoStartDTO
import com.valbeto.features.notificationsettings.data.remotedatasource.ApiNotificationCategoryDTO
import com.valbeto.features.notificationsettings.data.remotedatasource.ApiSaveNotificationCategoryRequestDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationSettingsApi {
    @WorkerThread
    @GET("/api/1.0/notification/prefs")
    suspend fun getNotificationCategories(
        @Query("flags") flags: Int,
    ): ApiNotificationCategoryDTO

    @WorkerThread
    @GET("/api/1.0/static/autostart/{channel}/{fileName}")
    suspend fun getAutoStartConfigs(
        @Path("channel") channel: String,
        @Path("fileName") fileName: String,
    ): List<NotificationAutoStartDTO>

    /**
     * With no declared return type, a successful save yields Unit and a non-2xx reply surfaces as
     * an exception.
     */
    @WorkerThread
    @POST("/api/1.0/notification/prefs")
    suspend fun saveNotificationCategory(
        @Body request: ApiSaveNotificationCategoryRequestDTO,
    )
}
