/*
 * Stand-in for the private state of Play services' CancellationTokenSource that the app's inlined
 * cancel (app.geolocation.CancellationHandler) reads: the token's task (a.a) with its lock a, its
 * completion flag c, its result e and its listener queue b. Notifying the queue cancels the real
 * source through its public cancel().
 */
package ap

import com.google.android.gms.tasks.CancellationTokenSource

val CancellationTokenSource.a: CancellationTokenSourceState.Token
    get() = CancellationTokenSourceState.Token(CancellationTokenSourceState.TaskState(this))

object CancellationTokenSourceState {
    class Token(@JvmField val a: TaskState)

    class TaskState(source: CancellationTokenSource) {
        @JvmField val a = Any()
        @JvmField var c: Boolean = source.token.isCancellationRequested
        @JvmField var e: Any? = null
        @JvmField val b = Listeners(source)
    }

    class Listeners(private val source: CancellationTokenSource) {
        fun b(task: TaskState) {
            source.cancel()
        }
    }
}
