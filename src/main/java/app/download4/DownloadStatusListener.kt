/*
 * Receives per-download status from FileDownloadListener. Every callback carries the download id
 * and a FileRequestOptions rebuilt from the download, whose tag is always null.
 */
package app.download4

import downloads.DownloadException

interface DownloadStatusListener {
    fun onError(
        id: Int,
        error: DownloadException,
        code: Int,
        options: FileRequestOptions,
    )

    fun onCancelled(
        id: Int,
        options: FileRequestOptions,
    )

    fun onCompleted(
        id: Int,
        path: String,
        options: FileRequestOptions,
    )

    fun onPaused(
        id: Int,
        options: FileRequestOptions,
    )

    /**
     * Also receives added and queued events, which have no callbacks of their own.
     */
    fun onResumed(
        id: Int,
        progress: Int,
        options: FileRequestOptions,
    )

    fun onProgress(
        id: Int,
        progress: Int,
        downloaded: Long,
        options: FileRequestOptions,
    )
}
