/*
 * Wraps a continuation so it reports a different coroutine context while every resume still goes
 * to the delegate.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContinuationWrapper<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext,
) : Continuation<T> by delegate,
    CoroutineStackFrame {
    /**
     * Links to the delegate as the caller frame when it is one; otherwise the frame chain ends
     * here with null.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}
