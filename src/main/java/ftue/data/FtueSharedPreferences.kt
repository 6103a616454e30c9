/*
 * Keeps FTUE flags and states in Android shared preferences: each property reads and writes one
 * FtueKey entry through the booleanPref and intPref delegates, and the key strings are what the
 * flow classes compare against in their change listeners.
 */
package ftue.data

import android.content.Context
import preferences.BasePreferences
import preferences.PreferenceKey

class FtueSharedPreferences(context: Context) :
    BasePreferences<FtueSharedPreferences.FtueKey>(context, PREF_VERSION) {
    /**
     * The string, not the enum name, is the stored preference name and the value listeners
     * receive, so changing one reads and writes a different stored entry.
     */
    enum class FtueKey(override val key: String) : PreferenceKey {
        HAS_VISITED_VIDEO_SECTION("has_visited_video_section"),
        HAS_VISITED_EXPLORE_SECTION("has_visited_explore_section"),
        HAS_DISPLAYED_VIDEO_FTUE("has_displayed_video_ftue"),
        HAS_DISPLAYED_EPAPER_CITY_FTUE("has_displayed_epaper_city_ftue"),
        HAS_DISPLAYED_EPAPER_DATE_CHANGE_FTUE("has_displayed_epaper_date_change_ftue"),
        CATEGORY_PREFERENCE_PROFILE_FTUE_STATE("category_preference_profile_ftue_state"),
        CATEGORY_PREFERENCE_TAB_FTUE_STATE("category_preference_tab_ftue_state"),
        BOOKMARK_PROFILE_FTUE("bookmark_profile_ftue"),
        HAS_DISPLAYED_EPAPER_SCREEN_ROTATE_FTUE("has_displayed_epaper_screen_rotate_ftue"),
        SHOW_VIDEO_DETAIL_SCROLL_FTUE("showVideoDetailScrollFtue"),
        SHOW_VIDEO_FEED_SCROLL_FTUE("showVideoFeedScrollFtue")
    }

    var hasVisitedVideoSection by booleanPref(FtueKey.HAS_VISITED_VIDEO_SECTION, false)

    var hasVisitedExploreSection by booleanPref(FtueKey.HAS_VISITED_EXPLORE_SECTION, false)

    var hasDisplayedVideoFtue by booleanPref(FtueKey.HAS_DISPLAYED_VIDEO_FTUE, false)

    var hasDisplayedEpaperCityFtue by booleanPref(FtueKey.HAS_DISPLAYED_EPAPER_CITY_FTUE, false)

    var hasDisplayedEpaperDateChangeFtue
        by booleanPref(FtueKey.HAS_DISPLAYED_EPAPER_DATE_CHANGE_FTUE, false)

    var categoryPreferenceProfileFtueState
        by intPref(FtueKey.CATEGORY_PREFERENCE_PROFILE_FTUE_STATE, 0)

    var catgeoryPreferenceTabFtueState
        by intPref(FtueKey.CATEGORY_PREFERENCE_TAB_FTUE_STATE, 0)

    /**
     * Ints default to 0 when unset; BookmarkProfileFtueFlow turns that 0 into the first FtueState
     * constant.
     */
    var bookmarkProfileFtueState
        by intPref(FtueKey.BOOKMARK_PROFILE_FTUE, 0)

    var hasDisplayedEpaperScreenRotateFtue
        by booleanPref(FtueKey.HAS_DISPLAYED_EPAPER_SCREEN_ROTATE_FTUE, false)

    /**
     * These two scroll hints default to true, unlike the other flags, which start false.
     */
    var showVideoDetailScrollFtue by booleanPref(FtueKey.SHOW_VIDEO_DETAIL_SCROLL_FTUE, true)

    var showVideoFeedScrollFtue by booleanPref(FtueKey.SHOW_VIDEO_FEED_SCROLL_FTUE, true)

    companion object{
        // Passed as the version argument of the BasePreferences constructor.
        private const val PREF_VERSION = 3
    }

}
