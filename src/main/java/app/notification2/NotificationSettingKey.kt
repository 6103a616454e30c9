/*
 * Preference keys for the autostart dialog, each constant's string being the name under which its
 * value is stored.
 */
package app.notification2

import preferences.PreferenceKey

enum class NotificationSettingKey(
    override val key: String,
) : PreferenceKey {
    AUTOSTART_DIALOG_DISPLAY_COUNT("autostart_dialog_display_count"),
    AUTOSTART_DIALOG_DISPLAY_TIME_IN_MILLIS("autostart_dialog_display_time"),
}
