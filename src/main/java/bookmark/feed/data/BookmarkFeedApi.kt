/*
 * Declares a Retrofit GET call that fetches the bookmark feed for an entity, sending msisdn as a
 * request header.
 */
package bookmark.feed.data

import com.valbeto.features.bookmark.data.model.BookmarkFeedDTO
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BookmarkFeedApi {
  @GET("/api/1.0/social/story/bookmark-feed")
  suspend fun fetchBookmarkFeed(
    @Query("entity") entity: String,
    @Header("msisdn") msisdn: String,
  ): BookmarkFeedDTO
}
