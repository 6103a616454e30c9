/*
 * Keys for the video feed preferences; each constant carries the string under which its value is
 * stored.
 */
package app.di.factories

import preferences.PreferenceKey

enum class VideoFeedPrefKey(override val key: String) : PreferenceKey {
    PREV_CURSOR("prevCursor"),
    NEXT_CURSOR("nextCursor"),
    IS_END_REACHED("isEndReached"),
    IS_START_REACHED("isStartReached"),
    LAST_VISIT_TIME("lastVisitTime"),
    LAST_PREFETCH_VIDEO_FEED_DB_UPDATE_TIME("lastPrefetchVideoFeedDbUpdateTime"),
    VERSION("version")
}
