/*
 * Replaces the whole stored video feed with a new batch and then saves the cursor info, as a
 * suspend function that reports whether any row went in.
 */
package app.di.factories

import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity

class RefreshVideoFeedItemsContinuation(
    private val source: VideoFeedPersistentDataSource,
    private val items: List<VideoFeedItemEntity>,
    private val info: CursorInfoEntity,
) : suspend () -> Boolean {
    override suspend operator fun invoke(): Boolean {
        // Replace the stored feed with the fresh items
        source.videoFeedDao.deleteAllFeedItems()
        var inserted = 0
        // Only ids of zero or more are counted, so ids [3, -1, 5] give inserted = 2.
        source.videoFeedDao.insertFeedItems(items).forEach {
            if (it >= 0) {
                inserted++
            }
        }
        // The cursor is saved even when no row was inserted.
        source.saveCursorInfo(info)
        return inserted > 0
    }
}
