/*
 * Exposes the stored bookmark-profile FTUE int as a Flow of FtueState: each collector gets the
 * current state first, then a new value whenever the watched key changes, until it cancels and the
 * listener is removed.
 */
package ftue.data

import app.ftue.FtueState
import app.network.result.Result
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences
import preferences.PreferenceKey

class BookmarkProfileFtueFlow(
    private val prefs: BasePreferences<*>,
    private val key: PreferenceKey,
    private val dataSource: FtueLocalDataSource,
) {
    fun flow(): Flow<Result<FtueState>> =
        callbackFlow {
            // The stored int indexes FtueState.values(), so it must be a valid ordinal or indexing
            // throws; an unset value reads 0, the first constant.
            send(Result.Success(FtueState.values()[dataSource.ftueSharedPreferences.bookmarkProfileFtueState]))
            val listener =
                object : BasePreferences.SharedPrefListener {
                    override fun onSharedPrefChanged(key: String?) {
                        // Only a change to this flow's own key emits; a null key never matches.
                        if (this@BookmarkProfileFtueFlow.key.key == key)
                            trySend(Result.Success(FtueState.values()[dataSource.ftueSharedPreferences.bookmarkProfileFtueState]))
                    }
                }
            prefs.addListener(listener)
            awaitClose {
                prefs.removeListener(listener)
            }
        }
}
