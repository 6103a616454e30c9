/*
 * The media-preview video screen's storage: the app's database over the preference storage's
 * context, at the given migration.
 */
package storage

import app.database.AppContextModule
import app.database.DatabaseModule
import migration.MigrationHolder

class StorageModule(preferenceStorage: PreferenceStorage, migrationHolder: MigrationHolder) {
    val database = DatabaseModule(AppContextModule(preferenceStorage.context), migrationHolder)
}
