/*
 * Streams whether the video section has been visited: the stored flag is emitted at collection,
 * then again whenever the given key changes, until cancellation unregisters the listener.
 */
package ftue.data

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences

class VideoSectionVisitedFlow(
    private val dataSource: FtueLocalDataSource,
    private val key: FtueSharedPreferences.FtueKey,
    private val dataSource2: FtueLocalDataSource,
) {
    fun flow(): Flow<Boolean> =
        callbackFlow {
            send(dataSource2.ftueSharedPreferences.hasVisitedVideoSection)
            val listener =
                object : BasePreferences.SharedPrefListener {
                    override fun onSharedPrefChanged(key: String?) {
                        // Emits only for the configured key; the flag is re-read rather than taken
                        // from the event.
                        if (this@VideoSectionVisitedFlow.key.key == key)
                            trySend(dataSource2.ftueSharedPreferences.hasVisitedVideoSection)
                    }
                }
            // Listening happens on dataSource's preferences while reads go through dataSource2.
            dataSource.ftueSharedPreferences.addListener(listener)
            awaitClose {
                dataSource.ftueSharedPreferences.removeListener(listener)
            }
        }
}
