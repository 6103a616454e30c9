/*
 * Resumes a coroutine with true when c reports a download and with null when onCanceled is called.
 */
package app.geolocation

import android.util.Log
import kotlin.coroutines.resume
import com.google.android.gms.tasks.OnCanceledListener
import kotlinx.coroutines.CancellableContinuation

internal class FileDownloadListener(
    private val continuation: CancellableContinuation<Boolean?>,
) : OnCanceledListener, su.m_2<iu.b_2> {
    override fun onCanceled() {
        // No exception here, so the waiting caller gets a value on both paths.
        continuation.resume(null)
    }

    override fun c(download: iu.b_2) {
        if (timber.log.Timber.treeCount > 0) timber.log.Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: resumed successfully download $download")
        continuation.resume(true)
    }


}
