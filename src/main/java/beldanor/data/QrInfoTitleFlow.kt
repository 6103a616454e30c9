/*
 * Exposes the stored QR info title as a Flow that first emits the current value and then re-emits
 * whenever the given preference key changes. Each collector registers its own listener, which is
 * removed when collection ends.
 */
package beldanor.data

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import preferences.BasePreferences
import preferences.BasePreferences.SharedPrefListener
import preferences.PreferenceKey

class QrInfoTitleFlow(private val sharedPrefs: BasePreferences<*>,
                      private val key: PreferenceKey,
                      private val dataSource: QrScanLocalDataSource) {

    fun getQrInfoTitleAsFlow(): Flow<String?> = callbackFlow {
        val pref = dataSource.rewardsSharedPreferences.get()

        // re-emit the title whenever its preference key changes
        val listener = object: SharedPrefListener {
            override fun onSharedPrefChanged(changedKey: String?) {
                if (key.key == changedKey) {
                    // trySend is used because this callback cannot suspend, so a value can be
                    // dropped if the channel buffer is full.
                    trySend(dataSource.rewardsSharedPreferences.get().qrInfoTitle)
                }
            }
        }
        val registered = sharedPrefs.addListener(listener)
        // the current title is read once the listener is registered, so a change in between is not lost;
        // awaitClose is reached at once, so a collection cancelled meanwhile still removes the listener
        launch { registered.join(); send(pref.qrInfoTitle) }

        awaitClose {
            sharedPrefs.removeListener(listener)
        }
    }


}
