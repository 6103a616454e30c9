/*
 * The migration flags, keyed by MigrationFlag.
 */
package app.installation

import android.content.Context
import preferences.BasePreferences

/**
 * Every property is delegated to booleanPref with its own MigrationFlag key and a default of
 * false. A flag therefore reads false until true is stored under that key; each migration step
 * stores its own once it has run.
 */
class MigrationPreferences(context: Context) : BasePreferences<MigrationFlag>(context, 12) {
    var isNotificationMigrated by booleanPref(MigrationFlag.NOTIFICATION_MIGRATED, false)
    var isSentDbIdAndDate by booleanPref(MigrationFlag.DB_ID_DATE_MIGRATED, false)
    var isCityMigrated by booleanPref(MigrationFlag.CITY_MIGRATED, false)
    var isMixpanelUserdataMigrationChecked by booleanPref(
        MigrationFlag.MIXPANEL_USERDATA_MIGRATION_CHECKED,
        false
    )
    var isMixpanelLocationMigrated by booleanPref(
        MigrationFlag.MIXPANEL_LOCATION_MIGRATED,
        false
    )
    /**
     * Stored as "phone_name_updated", which is shorter than the constant name.
     */
    var phoneNameAnalyticsUpdated by booleanPref(
        MigrationFlag.PHONE_NAME_ANALYTICS_UPDATED,
        false
    )
    var isUserBucketPropertySet by booleanPref(MigrationFlag.IS_USER_BUCKET_PROPERTY_SET, false)

    var isCleverTapMigrated by booleanPref(
        MigrationFlag.IS_CLEVER_TAP_MIGRATED,
        false
    )

    var isMixpanelDBIdUpdated by booleanPref(
        MigrationFlag.IS_MIXPANEL_DBID_UPDATED,
        false
    )
}
