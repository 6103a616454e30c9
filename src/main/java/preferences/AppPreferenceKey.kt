/*
 * Keys for the general app preferences file; each constant carries the exact name its value is
 * stored under.
 */
package preferences

/**
 * SharedPreferences stores the string, not the constant name. Renaming a constant is harmless, but
 * changing a string leaves earlier saved values unread.
 */
enum class AppPreferenceKey(override val key: String) : PreferenceKey {
    USER_NAME("user_name"),
    EMAIL_ID("email_id"),
    LATEST_TIME_UPDATE_CANCELLED("latestTimeUpdateCancelled"),
    DEVICE_APPLOG_SUBMITTED_TIME("device_applog_submitted_time"),
    CONTACT_PERMISSION_CUSTOM_DIALOG_VISIBLE_COUNT("contact_permission_custom_dialog_visible_count"),
    ONE_TIME_GENERIC_CARD_ITEMS("gc_one_time"),
    APP_OPEN_BOTTOMSHEET_LAST_REFRESH_TIME("appOpenBsLastRefreshTime"),
    POST_JOB_INTRO_SCREEN_SHOWN("post_job_intro_screen_shown"),
    LAST_USER_PREF_SYNC_TIME_IN_MS("lastUserPrefSyncTimeInMS"),
    HTTP_1_1_FALLBACK_TIME("http_1_1_fallback_time"),
    HTTP_1_1_RESET_THRESHOLD_IN_HOURS("http_1_1_reset_threshold"),
}
