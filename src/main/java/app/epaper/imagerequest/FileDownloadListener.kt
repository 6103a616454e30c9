/*
 * Turns each download-engine callback into a DownloadState and publishes it, inside the handler's
 * coroutine scope, to the state flow that flowsByTaskId holds for fileRequestOptions.fileKey.
 * Completion also changes the handler's queue. The key goes into skippedTaskIds, and the queue
 * moves to DEQUEUE when the finished download is the current task. onAdded records which download
 * id belongs to each key. A flow must be registered for a key before its download reports
 * anything, because every callback looks it up with getValue. Each callback builds and writes a
 * log message only when Timber has at least one tree.
 */
package app.epaper.imagerequest

import android.support.v4.media.f_2
import android.util.Log
import androidx.concurrent.futures.a_2
import androidx.fragment.app.e_2
import app.download4.DownloadState
import app.download4.DownloadStatusListener
import app.download4.FileRequestOptions
import downloads.DownloadException
import timber.log.Timber
import kotlinx.coroutines.launch

class FileDownloadListener(
    private val handler: ImageRequestHandler
) : DownloadStatusListener {

    override fun onCompleted(
        downloadId: Int,
        downloadedFilePath: String,
        fileRequestOptions: FileRequestOptions
    ) {
        // The message string is built inside this check, so no concatenation happens when nothing
        // would receive it.
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, f_2.a("File Download: onCompleted : ", fileRequestOptions.fileKey))
        }
        handler.scope.launch {
            // The key is added before the completed state is published, so it is already in
            // skippedTaskIds when collectors see DownloadCompleted.
            handler.skippedTaskIds.add(fileRequestOptions.fileKey)
            // currentTaskId is compared with the fileKey, not the numeric downloadId. A WAIT state
            // is never overwritten here: if the queue is WAIT when the current download completes,
            // it stays WAIT.
            if (fileRequestOptions.fileKey == handler.currentTaskId && handler.queueState.value != ImageRequestHandler.QueueState.WAIT) {
                handler.queueState.value = ImageRequestHandler.QueueState.DEQUEUE
            }
            // getValue throws NoSuchElementException when no flow exists for this key. That
            // exception would fail the launched coroutine rather than this callback.
            handler.flowsByTaskId.getValue(fileRequestOptions.fileKey).value =
                DownloadState.DownloadCompleted(downloadId, downloadedFilePath, fileRequestOptions)
        }
    }

    override fun onCancelled(downloadId: Int, fileRequestOptions: FileRequestOptions) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, f_2.a("File Download: onCancelled : ", fileRequestOptions.fileKey))
        }
        handler.scope.launch {
            handler.flowsByTaskId.getValue(fileRequestOptions.fileKey).value =
                DownloadState.DownloadCanceled(downloadId, fileRequestOptions)
        }
    }

    override fun onError(
        downloadId: Int,
        throwable: DownloadException,
        i: Int,
        fileRequestOptions: FileRequestOptions
    ) {
        if (Timber.treeCount > 0) {
            val fileKey = fileRequestOptions.fileKey
            val message = throwable.message
            Timber.log(Log.DEBUG, throwable, a_2.a(e_2.b("File Download: onError : ", fileKey, ", ErrorCode: ", i, ", "), message, "}"))
        }
        handler.scope.launch {
            handler.flowsByTaskId.getValue(fileRequestOptions.fileKey).value =
                DownloadState.DownloadError(downloadId, throwable, i, fileRequestOptions)
        }
    }

    override fun onResumed(downloadId: Int, i: Int, fileRequestOptions: FileRequestOptions) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, f_2.a("File Download: onAdded : ", fileRequestOptions.fileKey))
        }
        handler.scope.launch {
            // The id is stored before DownloadAdded is published, so downloadIdsByTaskId already
            // maps the key when collectors see that state.
            handler.downloadIdsByTaskId.put(fileRequestOptions.fileKey, downloadId)
            handler.flowsByTaskId.getValue(fileRequestOptions.fileKey).value =
                DownloadState.DownloadAdded(downloadId, i, fileRequestOptions)
        }
    }

    override fun onProgress(
        downloadId: Int,
        i: Int,
        j: Long,
        fileRequestOptions: FileRequestOptions
    ) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, f_2.a("File Download: onProgress : ", fileRequestOptions.fileKey))
        }
        handler.scope.launch {
            handler.flowsByTaskId.getValue(fileRequestOptions.fileKey).value =
                DownloadState.DownloadingState(downloadId, i, j, fileRequestOptions)
        }
    }

    override fun onPaused(downloadId: Int, fileRequestOptions: FileRequestOptions) {
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, f_2.a("File Download: onPaused : ", fileRequestOptions.fileKey))
        }
        handler.scope.launch {
            handler.flowsByTaskId.getValue(fileRequestOptions.fileKey).value =
                DownloadState.DownloadPaused(downloadId, fileRequestOptions)
        }
    }
}
