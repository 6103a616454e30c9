/*
 * Keeps the ralmeto page head as a nullable string preference. Unlike the numeric preferences,
 * its default is null, so callers must handle the unset case.
 */
package app.ralmeto

import android.content.Context
import preferences.BasePreferences
import preferences.SharedPrefFiles

class RalmetoSettingsPref(
    context: Context,
) : BasePreferences<RalmetoSettingKey>(context, SharedPrefFiles.RalmetoSettings) {
    /**
     * Retrieves the current Ralmeto Page Head.
     *
     * Returns [String] or `null` if not set.
     */
    var ralmetoPageHead: String? by stringPref(RalmetoSettingKey.RALMETO_PAGE_HEAD, defaultValue = null)
}
