/*
 * Adapts a flow of stored news-feed notification rows into a flow of display items while keeping
 * the Result wrapper. NewsFeedMappedFlow implements collect directly: each upstream emission is
 * converted and re-emitted exactly once, in the same order. Loading and error states therefore
 * reach the collector unchanged.
 */
package cyvonia.domain

import app.network.result.Result
import app.notification.newsfeed.NotificationNewsFeedItem
import app.notification.newsfeed.toNotificationNewsFeedItem
import com.valbeto.libraries.appcoredatabase.notificationcenter.NewsFeedNotificationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NewsFeedMappedFlow(
    private val upstream: Flow<Result<List<NewsFeedNotificationEntity>>>,
    private val useCase: NotificationNewsFeedUseCase,
) : Flow<Result<List<NotificationNewsFeedItem>>> {

    override suspend fun collect(
        collector: FlowCollector<Result<List<NotificationNewsFeedItem>>>,
    ) {
        upstream.collect { result ->
            val mapped = when (result) {
                is Result.Success -> Result.Success(
                    result.data.map {
                        // Every row is converted with the formatter held by the use case, so both
                        // data-carrying states render dates the same way.
                        it.toNotificationNewsFeedItem(useCase.displayDateFormatter)
                    },
                )

                is Result.SuccessAndLoading -> Result.SuccessAndLoading(
                    result.data.map {
                        it.toNotificationNewsFeedItem(useCase.displayDateFormatter)
                    },
                )

                is Result.Error -> result

                Result.Loading -> Result.Loading
            }
            collector.emit(mapped)
        }
    }
}
