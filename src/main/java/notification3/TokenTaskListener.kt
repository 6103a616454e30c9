/*
 * Bridges a completed token Task into a suspended coroutine, resuming it once with the token or
 * the task's failure.
 */
package notification3

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import kotlin.coroutines.Continuation

internal class TokenTaskListener<TResult>(
    private val continuation: Continuation<String>,
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (!task.isSuccessful) {
            // An unsuccessful task with no exception still fails the continuation, using an
            // IOException.
            continuation.resumeWith(Result.failure(task.exception ?: IOException("Token Not Found.")))
            return
        }

        // The result is cast to String, so the Task must produce a String.
        val token = task.result as String
        if (timber.log.Timber.treeCount > 0) timber.log.Timber.log(Log.DEBUG, null as Throwable?, "TOKEN : $token")
        continuation.resumeWith(Result.success(token))
    }
}
