/*
 * Marks a story as read. It wraps the given string in a NotificationReadStoryEntity and inserts it
 * through the notification DAO, which it reaches via the local data source; the call returns
 * nothing.
 */
package cyvonia.domain

import app.domain.usecase.SuspendUseCase
import app.notification.newsfeed.NotificationNewsFeedDataSources
import com.valbeto.libraries.appcoredatabase.notificationcenter.NotificationReadStoryEntity
import kotlinx.coroutines.CoroutineDispatcher

class NotificationStoryReadUseCase(
    private val notificationNewsFeedRepository: NotificationNewsFeedDataSources,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Unit>(dispatcher) {

    override suspend fun execute(
        parameters: String,
    ) {
        notificationNewsFeedRepository.notificationCenterNewsLocalDataSource.newsFeedNotificationCenterDao.insertReadStory(
            NotificationReadStoryEntity(
                parameters,
            ),
        )
    }
}
