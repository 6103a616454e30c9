/*
 * Declares suspending remote fetches for image stories. One gets a single story by id, substituted
 * into the path template; the other gets a widget by id and also sends the cities string through a
 * separately annotated parameter.
 */
package image.story.remote

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import com.valbeto.features.imagestory.data.datasource.remote.ImageStoryDTO
import com.valbeto.features.imagestory.data.datasource.remote.ImageStoryWidgetDTO

interface ImageStoryApiService {
    @GET("/api/1.0/feed/image-story/{imageStoryId}")
    suspend fun getImageStory(@Path("imageStoryId") imageStoryId: Long): ImageStoryDTO

    @GET("/api/1.0/feed/widget/image-story/{widgetId}")
    suspend fun getImageStoryWidget(
        @Path("widgetId") id: Long,
        @Header("cities") cities: String
    ): ImageStoryWidgetDTO
}
