/*
 * Streams the category-preference tab FTUE int, emitting the stored value on collection and again
 * after each change to the watched key, until the collector cancels and the listener is
 * unregistered.
 */
package ftue.data

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences

class CategoryPreferenceTabFtueFlow(
    private val dataSource: FtueLocalDataSource,
    private val key: FtueSharedPreferences.FtueKey,
    private val dataSource2: FtueLocalDataSource,
) {
    fun flow(): Flow<Int> =
        callbackFlow {
            send(dataSource2.ftueSharedPreferences.catgeoryPreferenceTabFtueState)
            val listener =
                object : BasePreferences.SharedPrefListener {
                    override fun onSharedPrefChanged(key: String?) {
                        // Other keys changing in the same preferences are ignored, so unrelated
                        // writes emit nothing.
                        if (this@CategoryPreferenceTabFtueFlow.key.key == key)
                            trySend(dataSource2.ftueSharedPreferences.catgeoryPreferenceTabFtueState)
                    }
                }
            // The listener goes on dataSource's preferences, yet the emitted value is always read
            // through dataSource2.
            dataSource.ftueSharedPreferences.addListener(listener)
            awaitClose {
                dataSource.ftueSharedPreferences.removeListener(listener)
            }
        }
}
