/*
 * The tracking preferences file: the names of the one-time day events already sent, which
 * DayEventTracking reads and extends so that each is sent once.
 */
package prefs

import android.content.Context
import preferences.BasePreferences
import preferences.PreferenceKey
import preferences.SharedPrefFiles

class TrackingPreferences(context: Context) :
    BasePreferences<TrackingPreferences.Key>(context, SharedPrefFiles.AnalyticsTrackerPreferences) {

    enum class Key(override val key: String) : PreferenceKey {
        RECORDED_BRANCH_EVENTS("recorded_branch_events"),
    }

    var recordedBranchEvents: Set<String> by stringSetPref(Key.RECORDED_BRANCH_EVENTS, emptySet())
}
