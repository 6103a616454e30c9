/*
 * The magazine list's storage: the e-paper database that holds the stored magazines.
 */
package storage

import android.content.Context
import epaper.db.EpaperDatabaseAccessor
import notification.di.ContextProvider

class AppStorage(context: Context) {
    val database = EpaperDatabaseAccessor(ContextProvider(context))
}
