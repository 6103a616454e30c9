/*
 * The user-preference sync's local side: the app preferences that keep the last sync time.
 */
package usersync.local

import preferences.AppPreferences

class UserPreferenceSyncLocalDataSource(val appPreferences: AppPreferences)
