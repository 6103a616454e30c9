/*
 * Puts both notification DAOs behind one sealed interface, with NotificationHandler forwarding
 * each call to the DAO that owns the table. Regular notification calls go to NotificationInfoDao
 * and the sticky ones to StickyNotificationInfoDao, so transactions and trimming stay inside the
 * DAOs. The only translation is turning a missing id into -1.
 */
package app.notification.db

import com.valbeto.notification.model.NotificationInfo
import com.valbeto.notification.model.StickyNotificationInfoEntity

/**
 * Being sealed, it can be implemented only in this module and package.
 */
sealed interface NotificationDao {
    suspend fun countSyncedNotifications(): Int

    suspend fun countNotificationsInCategory(startTimeMillis: Long, limitCategoryName: String): Int

    suspend fun countNotificationById(nId: String): Int

    suspend fun deleteNotificationById(notificationId: String)

    suspend fun deleteOldNotifications(count: Int)

    suspend fun getNotificationIdAndDelete(notificationId: String): Int

    suspend fun getNotificationToSyncAndUpdateSyncStatus(maxItemLimit: Int): List<NotificationInfo>

    suspend fun insertAndDelete(entity: NotificationInfo, count: Int)

    suspend fun updateSyncStatus(ntIdList: List<String>, syncStatus: Int)

    /**
     * Unlike the other members this is not suspending, so it blocks the calling thread until the
     * query returns.
     */
    fun getAllStickyNotifications(): List<StickyNotificationInfoEntity>
    suspend fun insertAndDeleteAllStickyNotifications(
        listOfStickyNotifications: List<StickyNotificationInfoEntity>,
    )
}

/**
 * Holds no state of its own; every call reaches the database through one of the two injected DAOs.
 */
class NotificationHandler(
    private val notificationInfoDao: NotificationInfoDao,
    private val stickyNotificationInfoDao: StickyNotificationInfoDao,
) : NotificationDao {
    override suspend fun countSyncedNotifications(): Int = notificationInfoDao.countSyncedNotifications()

    override suspend fun countNotificationsInCategory(startTimeMillis: Long, limitCategoryName: String): Int =
        notificationInfoDao.countNotificationsInCategory(startTimeMillis, limitCategoryName)

    override suspend fun countNotificationById(nId: String): Int = notificationInfoDao.countNotificationById(nId)

    override suspend fun deleteNotificationById(notificationId: String) =
        notificationInfoDao.deleteNotificationById(notificationId)

    override suspend fun deleteOldNotifications(count: Int) =
        notificationInfoDao.deleteOldNotifications(count)

    /**
     * The DAO yields null when no row has this ntId; that case becomes -1 here so the return type
     * stays non-null.
     */
    override suspend fun getNotificationIdAndDelete(notificationId: String): Int =
        notificationInfoDao.getNotificationIdAndDelete(notificationId) ?: -1

    override suspend fun getNotificationToSyncAndUpdateSyncStatus(maxItemLimit: Int): List<NotificationInfo> =
        notificationInfoDao.getNotificationToSyncAndUpdateSyncStatus(maxItemLimit)

    override suspend fun insertAndDelete(entity: NotificationInfo, count: Int) =
        notificationInfoDao.insertAndDelete(entity, count)

    override suspend fun updateSyncStatus(ntIdList: List<String>, syncStatus: Int) =
        notificationInfoDao.updateSyncStatus(ntIdList, syncStatus)

    override fun getAllStickyNotifications(): List<StickyNotificationInfoEntity> =
        stickyNotificationInfoDao.getAllStickyNotifications()

    /**
     * The block body makes it return Unit, and the whole replace runs as one DAO transaction.
     */
    override suspend fun insertAndDeleteAllStickyNotifications(listOfStickyNotifications: List<StickyNotificationInfoEntity>) {
        stickyNotificationInfoDao.insertAndDelete(listOfStickyNotifications)
    }
}
