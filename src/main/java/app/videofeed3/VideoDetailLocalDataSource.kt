/*
 * The video detail pager's stored rows: the videos fetched for a base story (the video the pager
 * was opened from) in video_detail_1, the base stories fetched in video_base_story, and the paging
 * cursor in VideoDetailPreferences. A refresh replaces a base story's rows and cursor in one
 * transaction.
 */
package app.videofeed3

import app.city.CityDataDao
import app.database.migration.RemoteFetcher
import app.videofeed.db.LanlaTroDao
import app.videofeed.db.VideoDetailDao
import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoBaseStoryFetchedEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import kotlinx.coroutines.CoroutineDispatcher

class VideoDetailLocalDataSource(
    val database: RemoteFetcher,
    val videoDetailDao: VideoDetailDao,
    val cityDataDao: CityDataDao,
    val videoDetailPrefs: VideoDetailPreferences,
    val defaultDispatcher: CoroutineDispatcher,
    val lanlaTroDao: LanlaTroDao,
) {
    val preferences get() = videoDetailPrefs

    /** Viewed videos move behind the others, as in the feed */
    suspend fun shuffle() = videoDetailDao.updateDetailRanks(lanlaTroDao.getAllLanlaTro().map { it.storyId })

    /** Only a base story already stored is fetched again; one not yet fetched loads through the pager */
    suspend fun canRefresh(sourceId: Long): Boolean = videoDetailDao.getBaseStoryCount(sourceId) > 0

    fun saveCursorInfo(cursor: CursorInfoEntity) {
        videoDetailPrefs.prevCursor = cursor.previousCursor
        videoDetailPrefs.nextCursor = cursor.nextCursor
        videoDetailPrefs.isEndReached = cursor.isEndReached
        videoDetailPrefs.isStartReached = cursor.isStartReached
    }

    /** Adds a page of a base story's videos; a video already stored for it gives -1. */
    suspend fun insertVideoItems(timestamp: Long, videoItems: List<VideoDetailItemEntity>): List<Long> {
        videoDetailDao.insertBaseStory(VideoBaseStoryFetchedEntity(timestamp))
        return videoDetailDao.insertVideoDetails(videoItems)
    }

    suspend fun refreshVideoDetailTable(
        timestamp: Long,
        videoEntities: List<VideoDetailItemEntity>,
        cursorInfoEntity: CursorInfoEntity,
    ): Boolean = database.fetch {
        videoDetailDao.deleteVideoDetailsByBaseStory(timestamp)
        insertVideoItems(timestamp, videoEntities)
        saveCursorInfo(cursorInfoEntity)
        true
    }
}
