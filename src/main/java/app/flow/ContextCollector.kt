/*
 * Forwards each emitted value to the wrapped collector through SdkUtils.withContext, using the
 * context given at construction.
 */
package app.flow

import app.analytics2.SdkUtils
import kotlinx.coroutines.flow.FlowCollector
import lw.v_2
import kotlin.coroutines.CoroutineContext

internal class ContextCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext,
) : FlowCollector<T> {
    /**
     * Computed once from the context and reused on every emit.
     */
    private val threadContextState = v_2.b(context)
    /**
     * Built once, so every emit passes the same lambda instead of allocating a new one.
     */
    private val emitRefCollector: suspend (T) -> Unit = {
        collector.emit(it)
    }

    override suspend fun emit(value: T) {
        SdkUtils.withContext(context, value, threadContextState, emitRefCollector)
    }
}
