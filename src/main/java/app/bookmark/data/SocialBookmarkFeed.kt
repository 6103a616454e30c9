/*
 * Room result type that embeds all the columns of a BookmarkFeedWithScreenInfo row as one value.
 */
package app.bookmark.data

import androidx.room.Embedded
import com.valbeto.libraries.appcoredatabase.bookmark.BookmarkFeedWithScreenInfo

data class SocialBookmarkFeed(
    @Embedded
    val bookmarkFeedWithScreenInfo: BookmarkFeedWithScreenInfo
)
