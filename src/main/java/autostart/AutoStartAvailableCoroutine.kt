/*
 * Scans the installed apps on the IO dispatcher for a package name in the helper's known autostart
 * list. The result is logged only when Timber reports at least one tree.
 */
package autostart

import android.util.Log
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Available when an installed package is one of the known autostart setting providers
internal suspend fun AutoStartPermissionHelper.isAutoStartPermissionAvailable(): Boolean =
    withContext(Dispatchers.IO) {
        val packageManager = appContext.packageManager
        // Flag 0 asks for basic info on every visible app, and this blocking query is why the work
        // runs on Dispatchers.IO.
        val packages = packageManager.getInstalledApplications(0)
        for (packageInfo in packages) {
            if (knownAutostartPackages.contains(packageInfo.packageName)) {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: permission available")
                }
                // Stops at the first match, so an empty app list falls through to false.
                return@withContext true
            }
        }
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "AUTOSTART: permission not available")
        }
        false
    }
