/*
 * Preference keys for notification settings, tokens, counters and timestamps. Each constant hands
 * its string to the preferences layer through PreferenceKey. Renaming a constant leaves stored
 * data alone, but editing a string points at a different stored entry.
 */
package notification3

import preferences.PreferenceKey

enum class NotificationPref(override val key: String) : PreferenceKey {
    NOTIFICATION_SOUND("notification_sound"),
    NOTIFICATION_VIBRATE("notification_vibrate"),
    NOTIFICATION_TOKEN("notification_token"),
    /**
     * The stored string differs from the constant name, so look values up by this key, not by the
     * name.
     */
    NOTIFICATION_CURRENT_SHOW_COUNT("notification_current_count"),
    NOTIFICATION_TOKEN_REGISTERED("notification_token_registered"),
    NOTIFICATION_SYNC_FIRST_TIME("notification_sync_first_time"),
    APP_OPENED_FIRST_TIME("app_opened_first_time"),
    NOTIFICATION_CHANNEL_REGISTERED("notification_channel_registered"),
    NOTIFICATION_RECEIVED_IN_BACKGROUND("notification_received_background"),
    NOTIFICATION_RECEIVED_IN_FOREGROUND("notification_received_foreground"),
    SYSTEM_NOTIFICATION_SETTING_TRACKED_TIMESTAMP("system_notif_settings_tracked_time"),
    SYSTEM_NOTIFICATION_SETTING_ENABLED("system_notif_setting_enabled"),
    SYSTEM_NOTIFICATION_CHANNELS_DISABLED("system_notif_channels_disabled"),
    STICKY_NOTIFICATION_VISIBILITY("sticky_notif_visibilty"),
    STICKY_NOTIFICATION_ID_DISPLAYED("sticky_notif_id_displayed"),
    NOTIFICATION_BATCH_LAST_SYNC_SCHEDULE_TIME("notification_batch_last_sync_schedule_time"),
}
