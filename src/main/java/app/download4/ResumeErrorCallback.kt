/*
 * Error callback for resumeDownload. It passes the error, the continuation and the helper into a
 * ResumeFailedCallback and hands that to fetch.d with the fixed id 0.
 */
package app.download4

import kotlinx.coroutines.CancellableContinuation

internal class ResumeErrorCallback(
    private val helper: FileDownloadHelper,
    private val continuation: CancellableContinuation<Boolean>,
): su.m_2<iu.c_2> {
    private val id = 0
    override fun c(p: iu.c_2) {
        helper.fetch.d(
            id,
            ResumeFailedCallback(
                continuation = continuation,
                helper = helper,
                error = p
            )
        )
    }
}
