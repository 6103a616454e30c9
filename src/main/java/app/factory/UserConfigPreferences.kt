/*
 * Keeps one Boolean preference recording whether the user config was updated, read and written
 * through a delegated property.
 */
package app.factory

import android.app.Application
import preferences.BasePreferences
import preferences.PreferenceKey

class UserConfigPreferences(app: Application) :
  BasePreferences<UserConfigPreferences.UserConfigKey>(app, 15) {

  enum class UserConfigKey(override val key: String) : PreferenceKey {
    USER_CONFIG_UPDATED("user_config_updated")
  }

  /**
   * Reads false until a value is first stored under user_config_updated.
   */
  var hasUserConfigUpdated: Boolean by booleanPref(UserConfigKey.USER_CONFIG_UPDATED, false)
}
