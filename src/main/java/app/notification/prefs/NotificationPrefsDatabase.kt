/*
 * Provides one lazily created preferences store for NotificationPref keys, shared by every caller
 * in the process.
 */
package app.notification.prefs

import android.content.Context
import notification3.NotificationPref
import preferences.BasePreferences

class NotificationPrefsDatabase(context: Context) : BasePreferences<NotificationPref>(context, 6) {
    companion object {
        @Volatile
        private var instance: NotificationPrefsDatabase? = null

        /**
         * Uses double-checked locking on the volatile field. The Context from the first creating
         * call is kept, and later Contexts are ignored.
         */
        fun getInstance(context: Context): NotificationPrefsDatabase =
            instance ?: synchronized(this) {
                instance ?: NotificationPrefsDatabase(context).also { instance = it }
            }
    }
}
