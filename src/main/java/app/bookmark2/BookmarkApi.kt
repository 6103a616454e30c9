/*
 * Declares the two bookmark endpoints as suspending calls: unbookmark fills the storyId
 * placeholder in its path from its argument, and bookmarkStory takes its whole request as one
 * BookmarkRequestDTO.
 */
package app.bookmark2

import ay.o_2
import ay.s_2
import com.valbeto.libraries.bookmarkdatastore.data.model.BookmarkRequestDTO

interface BookmarkApi {
    @o_2(value = "/api/1.0/social/story/{storyId}/unbookmark")
    suspend fun unbookmark(@s_2("storyId") storyId: Long)

    @o_2(value = "/api/1.0/social/story/bookmark")
    suspend fun bookmarkStory(@ay.a_2 bookmarkRequestDTO: BookmarkRequestDTO)
}
