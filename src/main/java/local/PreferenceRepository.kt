/*
 * The login flow controller's preferences (see logindi.LoginModule): the app context they are read
 * from, and the onboarding preferences of the app's graph, at the given database version.
 */
package local

import android.content.Context
import app.AppComponentProvider
import migration.MigrationHolder
import onboard.data.UserPreferences

class LocalPreferences(val context: Context)

class PreferenceRepository(private val localPreferences: LocalPreferences, val migrationHolder: MigrationHolder) {
    val preferences: UserPreferences
        get() = (localPreferences.context as AppComponentProvider).appComponent().getGateway()
}
