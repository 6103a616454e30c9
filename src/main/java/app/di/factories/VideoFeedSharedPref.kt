/*
 * Keeps the feed's paging cursors, start and end flags and two timestamps as delegated preference
 * properties.
 */
package app.di.factories

import android.content.Context
import preferences.BasePreferences

class VideoFeedSharedPref(context: Context) :
    BasePreferences<VideoFeedPrefKey>(context, 9) {
    var prevCursor by stringPref(VideoFeedPrefKey.PREV_CURSOR, null)
    var nextCursor by stringPref(VideoFeedPrefKey.NEXT_CURSOR, null)
    var isEndReached by booleanPref(VideoFeedPrefKey.IS_END_REACHED, false)
    var isStartReached by booleanPref(VideoFeedPrefKey.IS_START_REACHED, false)
    var lastVisitTime by longPref(VideoFeedPrefKey.LAST_VISIT_TIME, 0L)
    var lastPrefetchVideoFeedDbUpdateTime by longPref(
        VideoFeedPrefKey.LAST_PREFETCH_VIDEO_FEED_DB_UPDATE_TIME,
        0L
    )
    private var version by intPref(VideoFeedPrefKey.VERSION, 0)

    init {
        // Values stored under another version are dropped
        if (version != VERSION) {
            sharedPreferences.edit().clear().apply()
            version = VERSION
        }
    }

    companion object {
        /**
         * Changing this value wipes every stored feed preference on the next construction.
         */
        private const val VERSION = 2
    }
}
