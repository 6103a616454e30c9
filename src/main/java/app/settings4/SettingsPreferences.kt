/*
 * Settings storage on the preferences base class, exposing the GPS address and city selection
 * limit both as preference objects and as delegated properties.
 */
package app.settings4

import android.app.Application
import preferences.BasePreferences

/**
 * App setting storage
 */
class SettingsPreferences(application: Application) :
    BasePreferences<SettingKey>(application, 24) {

    val gpsAddressSetting = stringPref(key = SettingKey.GPS_ADDRESS, defaultValue = null)
    val citySelectionLimitSetting = intPref(
        key = SettingKey.CITY_SELECTION_LIMIT,
        defaultValue = 10
    )

    var gpsLocation by gpsAddressSetting
    var citySelectionLimit by citySelectionLimitSetting
}
