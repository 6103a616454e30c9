/*
 * Bundles the FTUE preferences store with a coroutine dispatcher.
 */
package ftue.data

import kotlinx.coroutines.CoroutineDispatcher

class FtueLocalDataSource(
    val ftueSharedPreferences: FtueSharedPreferences,
    val dispatcher: CoroutineDispatcher,
)
