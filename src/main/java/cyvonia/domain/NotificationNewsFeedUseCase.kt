/*
 * Provides the news-feed notification stream. execute wraps the data sources in a repository,
 * takes its flow and hands it to NewsFeedMappedFlow together with this use case, which supplies
 * the date formatter.
 */
package cyvonia.domain

import app.date.DisplayDateFormatter
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import app.notification.newsfeed.NotificationNewsFeedDataSources
import app.notification.newsfeed.NotificationNewsFeedItem
import app.notification.newsfeed.NotificationNewsFeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class NotificationNewsFeedUseCase(
    private val notificationNewsFeedRepository: NotificationNewsFeedDataSources,
    internal val displayDateFormatter: DisplayDateFormatter,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<NotificationNewsFeedItem>>(dispatcher) {

    override fun execute(
        parameters: Unit,
    ): Flow<Result<List<NotificationNewsFeedItem>>> {
        // A new repository is built on each execute call, and nothing is read until the returned
        // flow is collected.
        val dbFlow =
            NotificationNewsFeedRepository(notificationNewsFeedRepository).asFlow()

        return NewsFeedMappedFlow(
            upstream = dbFlow,
            useCase = this,
        )
    }
}
