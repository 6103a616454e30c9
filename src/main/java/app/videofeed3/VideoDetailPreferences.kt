/*
 * The video detail pager's paging cursors and start and end flags, kept as preference properties
 * like the feed's (VideoFeedSharedPref), in the same file under their own keys.
 */
package app.videofeed3

import android.content.Context
import preferences.BasePreferences
import preferences.PreferenceKey

class VideoDetailPreferences(context: Context) :
    BasePreferences<VideoDetailPreferences.Key>(context, 9) {
    var prevCursor by stringPref(Key.PREV_CURSOR, null)
    var nextCursor by stringPref(Key.NEXT_CURSOR, null)
    var isEndReached by booleanPref(Key.IS_END_REACHED, false)
    var isStartReached by booleanPref(Key.IS_START_REACHED, false)

    enum class Key(override val key: String) : PreferenceKey {
        PREV_CURSOR("videoDetailPrevCursor"),
        NEXT_CURSOR("videoDetailNextCursor"),
        IS_END_REACHED("videoDetailIsEndReached"),
        IS_START_REACHED("videoDetailIsStartReached"),
    }
}
