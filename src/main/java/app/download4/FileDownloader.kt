/*
 * Contract for starting, pausing, cancelling, retrying, observing and removing downloads.
 * FileDownloadHelper2 never returns null from the nullable methods.
 */
package app.download4

import kotlinx.coroutines.flow.Flow

interface FileDownloader {

    suspend fun observeDownloads(): Boolean

    fun requestDownload(
        fileOptions: app.download4.FileRequestOptions,
        onDownloadStatusListener: app.download4.DownloadStatusListener,
    ): Unit?

    fun pauseDownload(ids: List<Int>): Boolean?

    fun cancelFileDownload(): Boolean?

    suspend fun executeDownload(id: Int, requestOptions: FileRequestOptions): Boolean

    suspend fun removeFile(tag: String)

    fun retryFileDownload(id: Int): Boolean?

}
