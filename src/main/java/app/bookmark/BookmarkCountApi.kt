/*
 * Suspending call to the saved-count endpoint that sends a timestamp as ts and returns a
 * SavedCountDTO.
 */
package app.bookmark

import retrofit2.http.GET
import retrofit2.http.Query
import com.valbeto.libraries.bookmarkdatastore.count.data.remote.SavedCountDTO

interface BookmarkCountApi {
    @GET("/api/1.0/social/story/saved-count")
    suspend fun fetchSavedCount(@Query("ts") timestamp: Long): SavedCountDTO
}
