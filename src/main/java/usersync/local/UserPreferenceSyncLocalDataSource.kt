/*
 * The user-preference sync's local side: the app's default preferences, which hold the time of the
 * last sync.
 */
package usersync.local

import preferences.AppPreferences

class UserPreferenceSyncLocalDataSource(val appPreferences: AppPreferences)
