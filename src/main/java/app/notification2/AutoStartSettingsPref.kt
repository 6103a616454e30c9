/*
 * Stores autostart dialog settings through BasePreferences delegates, with the display count as an
 * Int and the display time as a Long. Both read 0 until first written.
 */
package app.notification2

import android.content.Context
import preferences.BasePreferences
import preferences.SharedPrefFiles

class AutoStartSettingsPref(
    context: Context,
) : BasePreferences<NotificationSettingKey>(context, SharedPrefFiles.AutoStartSettings) {
    var autoStartDialogDisplayCount by intPref(NotificationSettingKey.AUTOSTART_DIALOG_DISPLAY_COUNT, defaultValue = 0)

    var autoStartDialogDisplayTimeInMillis by longPref(NotificationSettingKey.AUTOSTART_DIALOG_DISPLAY_TIME_IN_MILLIS, defaultValue = 0L)
}
