/*
 * Passes a stored feed item entity and the data source's default dispatcher to toVideoFeedItem and
 * returns its result.
 */
package app.di.factories

import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import videofeed.mappers.toVideoFeedItem

suspend fun VideoFeedItemSaveContinuation(
    item: VideoFeedItemEntity,
    source: VideoFeedPersistentDataSource,
) = item.toVideoFeedItem(source.defaultDispatcher)
