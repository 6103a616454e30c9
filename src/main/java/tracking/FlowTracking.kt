/*
 * The tracking steps a use case's flow passes through: withTracking logs each value it carries,
 * trackFlow reports a failure of the flow as a non-fatal before handing it on.
 */
package tracking

import android.util.Log
import app.core.logging.ExceptionLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

fun <T> Flow<T>.withTracking(): Flow<T> = onEach { value ->
    if (Timber.treeCount > 0) {
        Timber.log(Log.VERBOSE, null as Throwable?, "flow value $value")
    }
}

fun <T> Flow<T>.trackFlow(): Flow<T> = catch { error ->
    ExceptionLogger.log("core_exception", "flow failed ${error.message}", error)
    throw error
}
