/*
 * Translates download client events into DownloadStatusListener calls. Each override logs the
 * event at level 2 when a logger is registered, asks the helper for the listener stored under the
 * download's id, and forwards a FileRequestOptions built from the download. Several events share
 * one callback: the added, queued and resumed overrides all call onResumed, and the started
 * override calls onProgress. Only the error override wraps the throwable in a DownloadException
 * and adds a numeric code.
 */
package app.download4

import android.util.Log
import downloads.DownloadException
import timber.log.Timber

class FileDownloadListener(
    private val helper: FileDownloadHelper,
): iu.a_2() {
    /**
     * Logged as onAdded but reported as onResumed with the current progress, so the status
     * listener has no separate added state.
     */
    override fun w(download: iu.b_2) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onAdded : $download")
        }
        // The safe call means that when no entry exists for the id, or its weak reference has been
        // cleared, the event is dropped without error; every override below behaves the same way.
        helper.findListener(download)?.onResumed(
            id = download.id,
            options = download.options,
            progress = download.progress,
        )
    }

    override fun p(download: iu.b_2) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onCancelled : $download")
        }
        helper.findListener(download)?.onCancelled(
            id = download.id,
            options = download.options,
        )
    }

    override fun t(download: iu.b_2) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onCompleted : $download")
        }
        helper.findListener(download)?.onCompleted(
            id = download.id,
            path = download.G(),
            options = download.options,
        )
    }

    override fun l(download: iu.b_2, error: iu.c_2, throwable: Throwable?) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onError : $download")
        }
        // The base handling runs before the listener is told. The raw throwable, which may be
        // null, becomes the cause of a DownloadException whose message names the url.
        super.l(download, error, throwable)
        helper.findListener(download)?.onError(
            id = download.id,
            error = DownloadException(
                message = "could not download file for url: ${download.url}",
                cause = throwable,
            ),
            // Code from the error's response, 0 when there is none
            code = error.c?.a ?: 0,
            options = download.options,
        )
    }

    override fun k(download: iu.b_2) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onPaused : $download")
        }
        helper.findListener(download)?.onPaused(
            id = download.id,
            options = download.options,
        )
    }

    override fun f(
        download: iu.b_2,
        etaInMilliSeconds: Long,
        downloadedBytesPerSecond: Long,
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onProgress : $download")
        }
        // The listener gets progress plus the Y() value as downloaded, the same pair the started
        // override sends.
        helper.findListener(download)?.onProgress(
            id = download.id,
            options = download.options,
            progress = download.progress,
            downloaded = download.Y(),
        )
    }

    /**
     * Queued downloads also reach the listener as onResumed, and waitingOnNetwork is not passed
     * on.
     */
    override fun y(download: iu.b_2, waitingOnNetwork: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onQueued : $download")
        }
        helper.findListener(download)?.onResumed(
            id = download.id,
            options = download.options,
            progress = download.progress,
        )
    }

    override fun o(download: iu.b_2) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onResumed : $download")
        }
        helper.findListener(download)?.onResumed(
            id = download.id,
            options = download.options,
            progress = download.progress,
        )
    }

    override fun z(
        download: iu.b_2,
        downloadBlocks: List<Any>,
        totalBlocks: Int,
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "FileDownloadHelper: onStarted : $download")
        }
        // super runs first, and then the listener receives the start as an onProgress with the
        // download's current progress and Y() value.
        super.z(download, downloadBlocks, totalBlocks)
        helper.findListener(download)?.onProgress(
            id = download.id,
            options = download.options,
            progress = download.progress,
            downloaded = download.Y(),
        )
    }

    /**
     * Rebuilt on every access from the download's url, G() and B(). tag is never set, so listeners
     * always receive it as null.
     */
    private val iu.b_2.options
        get() = FileRequestOptions(
            fileUrl = url,
            filePath = G(),
            groupId = B(),
        )
}
