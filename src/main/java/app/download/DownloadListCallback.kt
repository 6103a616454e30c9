/*
 * Reduces a download-list result to a single callback. The first DownloadInfo goes to onSuccess,
 * while an empty list sends REQUEST_DOES_NOT_EXIST to onFailure.
 */
package app.download

import com.tonyodev.fetch2.database.DownloadInfo

class DownloadListCallback<R>(
    val onSuccess: DownloadCallback?,
    val onFailure: DownloadCallback?,
) : DownloadCallback {

    override fun onResult(data: Any?) {
        // Null or non-list data throws here, before either callback runs.
        val downloads = data as List<DownloadInfo>
        if (downloads.isNotEmpty()) {
            onSuccess?.onResult(downloads.first())
        } else {
            onFailure?.onResult(DownloadErrorCode.REQUEST_DOES_NOT_EXIST)
        }
    }
}
