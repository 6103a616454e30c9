/*
 * The app's media player wrapper, given the application context once at start so that the players
 * built later do not hold an activity.
 */
package player

import android.content.Context

object GoogleExoPlayerWrapper {
    lateinit var appContext: Context
        private set

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }
}
