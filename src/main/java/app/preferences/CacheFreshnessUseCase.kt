/*
 * Decides whether cached data needs refreshing: yes when forced, otherwise only when the time mark
 * is more than 15 minutes old.
 */
package app.preferences

import app.domain.usecase.SuspendUseCase
import kotlin.time.TimeMark as TimeSourceMark
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.TimeUnit

class CacheFreshnessUseCase(
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<CacheFreshnessUseCase.Params, Boolean>(dispatcher) {
    data class Params(
        val timestamp: TimeSourceMark?,
        val forceRefresh: Boolean,
    )

    private val cacheTtlMillis = TimeUnit.MINUTES.toMillis(15)

    override suspend fun execute(params: Params): Boolean =
        if (params.forceRefresh) {
            true
        } else {
            // A null mark yields false; 16 minutes elapsed is 960000 ms, above 900000, so true,
            // while exactly 15 minutes stays false.
            params.timestamp?.elapsedNow()?.inWholeMilliseconds?.let {
                it > cacheTtlMillis
            } ?: false
        }
}
