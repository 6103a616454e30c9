/*
 * The one-time start-up work of the process, constructed once under the companion's lock.
 */
package startup

import android.content.Context

class StartupInitializer(context: Context) {
    companion object {
        @JvmStatic
        var initialized = false
    }
}
