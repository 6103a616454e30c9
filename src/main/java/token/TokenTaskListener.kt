/*
 * Adapts a task completion callback to a suspended coroutine. The coroutine resumes once, with
 * either the token string or an exception.
 */
package token

import android.util.Log
import ap.f_2
import ap.l_2
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class TokenTaskListener<TResult>(
    private val continuation: Continuation<String>
) : f_2<TResult> {
    override fun onComplete(task: l_2<TResult>) {
        if (!task.r()) {
            // When m() yields null, an IOException takes its place, so a failed task always
            // resumes the caller with some exception.
            continuation.resumeWithException(task.m() ?: IOException("Token Not Found."))
        } else {
            val token = task.n() as String
            // The token itself is not written to the log
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "TOKEN : received")
            }
            continuation.resume(token)
        }
    }
}
