/*
 * Playback helpers, given the application context once at start.
 */
package playback

import android.content.Context

object PlayerUtils {
    lateinit var appContext: Context
        private set

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }
}
