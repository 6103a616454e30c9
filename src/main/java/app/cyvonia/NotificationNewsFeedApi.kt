/*
 * Declares a suspending Retrofit GET that requests the notification news list for the article IDs
 * given as one query string.
 */
package app.cyvonia

import com.valbeto.features.notificationnewsfeed.data.NotificationNewsFeedDto
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationNewsFeedApi {
    @GET("/api/1.0/notification/list/news")
    suspend fun getNewsList(
        @Query("idsoff") articleIds: String
    ): NotificationNewsFeedDto
}
