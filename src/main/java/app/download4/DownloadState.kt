/*
 * Describes each stage a download can report. Every state carries its id and, except Init, the
 * FileRequestOptions it came from, so a consumer can match a state back to its request.
 */
package app.download4

sealed class DownloadState {

    data class DownloadInit(
        val downloadId: Int,
    ) : DownloadState()

    data class DownloadAdded(
        val downloadId: Int,
        val progress: Int,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    data class DownloadingState(
        val downloadId: Int,
        val progress: Int,
        val downloadedBytesPerSec: Long,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    data class DownloadPaused(
        val downloadId: Int,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    data class DownloadCanceled(
        val downloadId: Int,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    data class DownloadCompleted(
        val downloadId: Int,
        val downloadedFilePath: String,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    /**
     * The id is named fileRequestId here rather than downloadId, so code matching ids must read
     * this field for errors.
     */
    data class DownloadError(
        val fileRequestId: Int,
        val throwable: Throwable,
        val errorCode: Int,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

}
