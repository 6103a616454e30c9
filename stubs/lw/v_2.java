/*
 * Stand-in for kotlinx.coroutines.internal's threadContextElements, which Kotlin code outside the
 * library can't call: b counts the thread-context elements of a context, or returns the single one.
 */
package lw;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class v_2 {
    public static Object b(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }
}
