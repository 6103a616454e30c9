/*
 * Second stage of the id 0 resume fallback. Given a download, it queues a fresh request that
 * copies the download's url and its G(), g() and B() values, then resumes the waiting coroutine
 * with true.
 */
package app.download4

import android.util.Log
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import timber.log.Timber

internal class ResumeFailedCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val helper: FileDownloadHelper,
    private val error: iu.c_2,
): su.l_2<iu.b_2?> {
    override fun a(v: iu.b_2?) {
        // A null download skips the re-queue, but the caller is still resumed with true.
        if (v != null) {
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: resumed failed for download $v with error $error")
            }
            // Queue a fresh request for the same url and file
            iu.d_2.a_2.a(
                helper.fetch,
                iu.m_2(
                    v.url,
                    v.G(),
                ).apply {
                    f = v.g()
                    b = v.B()
                },
                null,
                6,
            )
        }
        continuation.resume(true)
    }
}
