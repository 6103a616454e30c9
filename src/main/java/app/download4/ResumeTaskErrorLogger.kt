/*
 * Cancellation handler for resumeDownload that logs the cause at level 6 for id 0.
 */
package app.download4

import android.util.Log
import timber.log.Timber

internal class ResumeTaskErrorLogger: (Throwable?) -> Unit {
    private val id = 0
    override fun invoke(p1: Throwable?) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.ERROR, null as Throwable?, "FileDownloadHelper: resume download task for id $id failed with error: $p1")
        }
    }
}
