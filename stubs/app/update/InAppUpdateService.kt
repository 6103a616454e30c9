/*
 * Stand-in for the Play Store's in-app update service, which this machine does not have (Play's
 * own factory answers here that the Play Store is not installed). The app's update flows get the
 * local update manager that the served app-update library ships (FakeAppUpdateManager), one for
 * the process: it answers that no update is available until a test sets one, and then plays the
 * user's and the download's steps as the test drives them.
 */
package app.update

import android.content.Context
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

object InAppUpdateService {
    @Volatile
    private var manager: FakeAppUpdateManager? = null

    @JvmStatic
    fun manager(context: Context): FakeAppUpdateManager =
        manager ?: synchronized(this) {
            manager ?: FakeAppUpdateManager(context.applicationContext).also { manager = it }
        }
}
