/*
 * Logs a download client error raised when a download could not be retried, with the id of the
 * file request. If no logger is registered, nothing is built or written.
 */
package app.download4

import android.util.Log
import timber.log.Timber

class RetryErrorCallback(private val fileRequestId: Int) : su.m_2<iu.c_2> {
    override fun c(result: iu.c_2) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.ERROR, null as Throwable?, "FileDownloadHelper: could not retry file download for fileRequestId : $fileRequestId $result")
        }
    }
}
