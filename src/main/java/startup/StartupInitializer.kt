/*
 * The one-time start-up work of the process, constructed once under the companion's lock. Its
 * work stands in com.valbeto.libraries.migration.Migration (built from a context, its steps run once
 * and are skipped on later starts), which is not in the build yet; the two are joined when it is.
 */
package startup

import android.content.Context

class StartupInitializer(context: Context) {
    companion object {
        @JvmStatic
        var initialized = false
    }
}
