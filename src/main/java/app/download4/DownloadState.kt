/*
 * Describes each stage a download can report. Every state carries its id and, except Init, the
 * FileRequestOptions it came from, so a consumer can match a state back to its request.
 */
package app.download4

sealed class DownloadState {

    data class Init(
        val downloadId: Int,
    ) : DownloadState()

    data class Added(
        val downloadId: Int,
        val progress: Int,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    data class Downloading(
        val downloadId: Int,
        val progress: Int,
        val downloadedBytesPerSec: Long,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    data class Paused(
        val downloadId: Int,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    data class Canceled(
        val downloadId: Int,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    data class Completed(
        val downloadId: Int,
        val downloadedFilePath: String,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

    /**
     * The id is named fileRequestId here rather than downloadId, so code matching ids must read
     * this field for errors.
     */
    data class Error(
        val fileRequestId: Int,
        val throwable: Throwable,
        val errorCode: Int,
        val originFileRequest: FileRequestOptions,
    ) : DownloadState()

}
