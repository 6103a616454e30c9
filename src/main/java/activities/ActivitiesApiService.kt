/*
 * The social API's per-story marks of the logged-in user (whether each story is bookmarked), for
 * a comma-separated list of story ids.
 */
package activities

import com.valbeto.libraries.socialactivitiescount.data.datasource.remote.dto.ActivitiesCountDataDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface ActivitiesApiService {
    @GET("/api/1.0/social/story/activities")
    suspend fun getActivitiesCount(@Query("storyIds") storyIds: String): ActivitiesCountDataDTO
}
