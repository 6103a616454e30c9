/*
 * The app's preferences as the repository hands them on (SingleDepProvider builds it over AppPreferences).
 */
package apppreferences

import preferences.AppPreferences

class AppPreferencesRepository(val appPreferences: AppPreferences)
