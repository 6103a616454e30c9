/*
 * Follows the deferred deep link that Google Analytics stores for an install from an ad (the
 * preferences "google.analytics.deferred.deeplink.prefs", keys "deeplink" and "timestamp"): emits
 * what is stored, then each change, null while nothing is stored.
 */
package app.factory2

import android.content.Context
import android.content.SharedPreferences
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AnalyticPrefChangeUseCase(
    private val context: Context,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, DeferredData?>(dispatcher) {
    override fun execute(param: Unit): Flow<Result<DeferredData?>> = callbackFlow {
        val preferences = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
        fun read(): Result<DeferredData?> = Result.Success(
            preferences.getString("deeplink", null)?.let { DeferredData(it, preferences.getLong("timestamp", 0L)) }
        )
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(read()) }
        send(read())
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
