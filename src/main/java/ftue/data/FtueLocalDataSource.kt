/*
 * Bundles the FTUE preferences store with a coroutine dispatcher.
 */
package ftue.data

import kotlinx.coroutines.CoroutineDispatcher

class FtueLocalDataSource(
    val ftueSharedPreferences: FtueSharedPreferences,
    val dispatcher: CoroutineDispatcher,
) {
    // The name the video use cases read the preferences by.
    val sharedPreferences get() = ftueSharedPreferences

    // The name the e-paper use cases read the preferences by.
    val preferences get() = ftueSharedPreferences
}
