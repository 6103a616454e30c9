/*
 * Used as a completion handler that takes a possibly null cause and cancels the task behind job
 * whatever that cause is.
 */
package app.geolocation

import ap.a
import com.google.android.gms.tasks.CancellationTokenSource

internal class CancellationHandler(private val job: CancellationTokenSource) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Marks the task as cancelled unless it has already completed, then notifies its listeners.
        val task = this.job.a.a
        val lock = task.a
        // Testing and setting c inside the lock lets only the first invocation reach the listener
        // call; later ones return early.
        synchronized(lock) {
            if (task.c) {
                return
            }
            task.c = true
            task.e = null
        }
        task.b.b(task)
    }

}
