/*
 * Turns each raw JSON item of a bookmark feed into a database row, tagging every row with the
 * caller's screen category and keeping the item's full JSON text for later use.
 */
package app.di.provider2

import com.valbeto.features.bookmark.data.model.BookmarkFeedDTO
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object BookmarkFeedMapper {

  fun toBookmarkFeeds(
    bookmarkFeedDTO: BookmarkFeedDTO,
    screenCatId: Long,
  ): List<BookmarkFeedWithScreenInfo> {
    // A missing or non-object "data", or a missing "id" or "type", throws; an id string like "42"
    // parses to 42L.
    return bookmarkFeedDTO.feed.map { feedItemJson ->
      BookmarkFeedWithScreenInfo(
        storyId =
          ((feedItemJson["data"] as JsonObject)["storyId"] as? JsonPrimitive)
            ?.content
            ?.toLong(),
        id = (feedItemJson["id"] as JsonPrimitive).content.toLong(),
        screenCatId = screenCatId,
        type = (feedItemJson["type"] as JsonPrimitive).content,
        templateID = (feedItemJson["templateId"] as? JsonPrimitive)?.content,
        data = feedItemJson.toString(),
      )
    }
  }
}
