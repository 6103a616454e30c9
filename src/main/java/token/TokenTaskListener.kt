/*
 * Adapts a task completion callback to a suspended coroutine. The coroutine resumes once, with
 * either the token string or an exception.
 */
package token

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class TokenTaskListener<TResult>(
    private val continuation: Continuation<String>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (!task.isSuccessful) {
            // When exception yields null, an IOException takes its place, so a failed task always
            // resumes the caller with some exception.
            continuation.resumeWithException(task.exception ?: IOException("Token Not Found."))
        } else {
            val token = task.result as String
            // The token itself is not written to the log
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "TOKEN : received")
            }
            continuation.resume(token)
        }
    }
}
