/*
 * Declares suspending remote fetches for image stories. One gets a single story by id, substituted
 * into the path template; the other gets a widget by id and also sends the cities string through a
 * separately annotated parameter.
 */
package image.story.remote

import ay.f_2
import ay.i
import ay.s_2
import com.valbeto.features.imagestory.data.datasource.remote.ImageStoryDTO
import com.valbeto.features.imagestory.data.datasource.remote.ImageStoryWidgetDTO

interface ImageStoryApiService {
    @f_2("/api/1.0/feed/image-story/{imageStoryId}")
    suspend fun getImageStory(@s_2("imageStoryId") imageStoryId: Long): ImageStoryDTO

    @f_2("/api/1.0/feed/widget/image-story/{widgetId}")
    suspend fun getImageStoryWidget(
        @s_2("widgetId") id: Long,
        @i("cities") cities: String
    ): ImageStoryWidgetDTO
}
