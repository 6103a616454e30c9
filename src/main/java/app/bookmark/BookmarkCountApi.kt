/*
 * Suspending call to the saved-count endpoint that sends a timestamp as ts and returns a
 * SavedCountDTO.
 */
package app.bookmark

import ay.f_2
import ay.t_2
import com.valbeto.libraries.bookmarkdatastore.count.data.remote.SavedCountDTO

interface BookmarkCountApi {
    @f_2("/api/1.0/social/story/saved-count")
    suspend fun fetchSavedCount(@t_2("ts") timestamp: Long): SavedCountDTO
}
