/*
 * Streams the category-preference profile FTUE int: the current value is sent when collection
 * starts, then re-read and sent each time the preference with the given key changes, and the
 * listener is removed on cancellation.
 */
package ftue.data

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences

class CategoryPreferenceProfileFtueFlow(
    private val dataSource: FtueLocalDataSource,
    private val key: FtueSharedPreferences.FtueKey,
    private val dataSource2: FtueLocalDataSource,
) {
    fun flow(): Flow<Int> =
        callbackFlow {
            send(dataSource2.ftueSharedPreferences.categoryPreferenceProfileFtueState)
            val listener =
                object : BasePreferences.SharedPrefListener {
                    override fun onSharedPrefChanged(key: String?) {
                        if (this@CategoryPreferenceProfileFtueFlow.key.key == key)
                            // trySend is used because the callback cannot suspend; it does not
                            // wait for buffer space.
                            trySend(dataSource2.ftueSharedPreferences.categoryPreferenceProfileFtueState)
                    }
                }

            // Change notifications come from dataSource's preferences, while values are read
            // through dataSource2.
            dataSource.ftueSharedPreferences.addListener(listener)
            awaitClose {
                dataSource.ftueSharedPreferences.removeListener(listener)
            }
        }
}
