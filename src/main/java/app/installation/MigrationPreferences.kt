/*
 * Read-only view of the migration flags, keyed by MigrationFlag.
 */
package app.installation

import android.content.Context
import preferences.BasePreferences

/**
 * Every property is delegated to booleanPref with its own MigrationFlag key and a default of
 * false. A flag therefore reads false until true is stored under that key, and through this class
 * it can only be read.
 */
class MigrationPreferences(context: Context) : BasePreferences<MigrationFlag>(context, 12) {
    val isNotificationMigrated by booleanPref(MigrationFlag.NOTIFICATION_MIGRATED, false)
    val isSentDbIdAndDate by booleanPref(MigrationFlag.DB_ID_DATE_MIGRATED, false)
    val isCityMigrated by booleanPref(MigrationFlag.CITY_MIGRATED, false)
    val isMixpanelUserdataMigrationChecked by booleanPref(
        MigrationFlag.MIXPANEL_USERDATA_MIGRATION_CHECKED,
        false
    )
    val isMixpanelLocationMigrated by booleanPref(
        MigrationFlag.MIXPANEL_LOCATION_MIGRATED,
        false
    )
    /**
     * Stored as "phone_name_updated", which is shorter than the constant name.
     */
    val phoneNameAnalyticsUpdated by booleanPref(
        MigrationFlag.PHONE_NAME_ANALYTICS_UPDATED,
        false
    )
    val isUserBucketPropertySet by booleanPref(MigrationFlag.IS_USER_BUCKET_PROPERTY_SET, false)

    val isCleverTapMigrated by booleanPref(
        MigrationFlag.IS_CLEVER_TAP_MIGRATED,
        false
    )

    val isMixpanelDBIdUpdated by booleanPref(
        MigrationFlag.IS_MIXPANEL_DBID_UPDATED,
        false
    )
}
