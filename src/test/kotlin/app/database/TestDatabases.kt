package app.database

import androidx.test.core.app.ApplicationProvider
import com.valbeto.libraries.appcoredatabase.AppCoreDatabase
import com.valbeto.libraries.appcoredatabase.TransientDatabase
import migration.MigrationHolder

/** The app's DatabaseModule over the test application, and the reset of its shared instances. */
object TestDatabases {
    fun module() = DatabaseModule(AppContextModule(ApplicationProvider.getApplicationContext()), MigrationHolder(1))

    fun close() {
        AppCoreDatabase.instance?.close()
        AppCoreDatabase.instance = null
        TransientDatabase.instance?.close()
        TransientDatabase.instance = null
    }
}
