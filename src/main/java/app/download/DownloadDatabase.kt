/*
 * Declares a closeable download store. Bulk lookups by id, group, request, status or an existing
 * list return ArrayLists of DownloadInfo, and the single-id lookup may return null. Namespace
 * queries return DownloadItems. Writes go through saveRequest, deleteByIds and deleteAll, and
 * implementations must be closed when no longer needed.
 */
package app.download

import com.tonyodev.fetch2.database.DownloadInfo
import java.io.Closeable

interface DownloadDatabase : Closeable {
    fun getDownloadsByIds(ids: List<Int>): ArrayList<DownloadInfo>
    fun getDownloadsByGroupIds(ids: List<Int>): ArrayList<DownloadInfo>
    fun deleteByIds(ids: List<Int>): ArrayList<DownloadInfo>
    fun getDownloadById(id: Int): DownloadInfo?
    fun getDownloadsByGroupId(groupId: Int): ArrayList<DownloadInfo>
    fun getDownloadsByRequestIds(requestIds: List<Int>): ArrayList<DownloadInfo>
    fun getDownloadsByStatusIds(statusList: List<DownloadStatus>): ArrayList<DownloadInfo>
    fun getDownloadInfoList(downloadInfoList: List<DownloadInfo>): ArrayList<DownloadInfo>
    fun getDownloadsByStatus(status: Int): ArrayList<DownloadInfo>
    fun saveRequest(databaseModel: DownloadRequestModel, downloadItemInsert: Boolean, downloadExtrasInsert: Boolean)
    fun isReadOnly(enforce: Boolean): Boolean
    fun getRequestsByNamespace(namespace: String): List<DownloadItem>
    fun deleteAll()
}
