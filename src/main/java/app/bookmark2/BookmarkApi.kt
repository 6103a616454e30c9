/*
 * Declares the two bookmark endpoints as suspending calls: unbookmark fills the storyId
 * placeholder in its path from its argument, and bookmarkStory takes its whole request as one
 * BookmarkRequestDTO.
 */
package app.bookmark2

import retrofit2.http.POST
import retrofit2.http.Path
import com.valbeto.libraries.bookmarkdatastore.data.model.BookmarkRequestDTO

interface BookmarkApi {
    @POST(value = "/api/1.0/social/story/{storyId}/unbookmark")
    suspend fun unbookmark(@Path("storyId") storyId: Long)

    @POST(value = "/api/1.0/social/story/bookmark")
    suspend fun bookmarkStory(@retrofit2.http.Body bookmarkRequestDTO: BookmarkRequestDTO)
}
