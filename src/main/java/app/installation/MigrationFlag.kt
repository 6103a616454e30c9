/*
 * Preference keys for one-time migration flags.
 */
package app.installation

import preferences.PreferenceKey

/**
 * Values are stored under the key string, not the constant name. For example,
 * PHONE_NAME_ANALYTICS_UPDATED uses "phone_name_updated", and changing a string would orphan the
 * flag already saved.
 */
enum class MigrationFlag(override val key: String) : PreferenceKey {
    NOTIFICATION_MIGRATED("notification_migrated"),
    DB_ID_DATE_MIGRATED("dbid_date_migrated"),
    CITY_MIGRATED("city_migrated"),
    MIXPANEL_USERDATA_MIGRATION_CHECKED("mixpanel_userdata_migration_checked"),
    MIXPANEL_LOCATION_MIGRATED("mixpanel_location_migrated"),
    PHONE_NAME_ANALYTICS_UPDATED("phone_name_updated"),
    IS_USER_BUCKET_PROPERTY_SET("user_bucket_property_set"),
    IS_CLEVER_TAP_MIGRATED("is_clever_tap_migrated"),
    IS_MIXPANEL_DBID_UPDATED("is_mixpanel_dbid_updated")
}
