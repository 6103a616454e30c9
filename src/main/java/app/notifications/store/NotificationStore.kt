/*
 * The notification store: one for the process, made on first request from the application context.
 */
package app.notifications.store

import android.content.Context

class NotificationStore private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: NotificationStore? = null

        fun getInstance(context: Context): NotificationStore =
            instance ?: synchronized(this) {
                instance ?: NotificationStore(context.applicationContext).also { instance = it }
            }
    }
}
