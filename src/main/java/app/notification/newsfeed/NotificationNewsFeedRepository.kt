/*
 * Supplies the notification news-feed hooks for NetworkBoundResource. The network fetch sends the
 * IDs of categories the user has toggled off. Each response has its countOffset saved to
 * preferences and its items mapped to database entities. Those entities are inserted through the
 * DAO, and reads return the DAO's full notification list.
 */
package app.notification.newsfeed

import android.util.Log
import com.valbeto.features.notificationnewsfeed.data.NotificationNewsFeedDto
import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity
import timber.log.Timber
import network.datasources.NetworkBoundResource

internal class NotificationNewsFeedRepository(
    private val dataSources: NotificationNewsFeedDataSources,
) : NetworkBoundResource<NotificationNewsFeedDto, List<NewsFeedNotificationEntity>>() {

    override suspend fun processResponse(response: NotificationNewsFeedDto): List<NewsFeedNotificationEntity> {
        // countOffset is saved before mapping, so it is stored even when response.data is empty,
        // which yields an empty list.
        dataSources.notificationCenterNewsLocalDataSource.notificationCenterNewsPref.countOffset = response.countOffset
        return response.data.map {
            // new entries start unselected
            NewsFeedNotificationEntity(
                it.ntid,
                it.description,
                it.imageUrl,
                it.landingLink,
                it.sentTime,
                it.notifType,
                false
            )
        }
    }

    override suspend fun fetchFromNetwork(): NotificationNewsFeedDto {
        val idsList = dataSources.notificationCenterNewsLocalDataSource.getCategoryToggleOffIdsListInString()
        // The message is built and logged only when Timber.treeCount is above zero.
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "Ids List in string: $idsList")
        }
        return dataSources.notificationNewsFeedRemoteDataSource.notificationNewsFeedApi.getNewsList(articleIds = idsList)
    }

    override fun loadFromDb() =
        dataSources.notificationCenterNewsLocalDataSource.newsFeedNotificationCenterDao.getNewsFeedNotifications()

    override suspend fun saveCallResult(items: List<NewsFeedNotificationEntity>) {
        dataSources.notificationCenterNewsLocalDataSource.newsFeedNotificationCenterDao.clearAndInsertNotificationNewsList(items)
    }

    /**
     * data is ignored, and true is returned for any list, empty or not.
     */
    override suspend fun shouldFetch(data: List<NewsFeedNotificationEntity>?): Boolean = true
}
