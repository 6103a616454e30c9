/*
 * Wraps a lookup of downloads by ID as a function object, running the query on the handler's
 * database only when invoked.
 */
package app.download

import com.tonyodev.fetch2.database.DownloadInfo

class DownloadsRequest(
    val handler: DownloadHandler,
    val requestIds: List<Int>
) : () -> ArrayList<DownloadInfo> {

    override fun invoke(): ArrayList<DownloadInfo> {
        return handler.database.getDownloadsByIds(requestIds)
    }
}
