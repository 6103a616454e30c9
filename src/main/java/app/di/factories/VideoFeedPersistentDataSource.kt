/*
 * Groups the feed and viewed-video DAOs, the city DAO, the feed preferences and a coroutine
 * dispatcher, and runs a few feed operations over them. Feed rows go through the feed DAO, while
 * paging cursors live in preferences. The continuation classes reach into these public fields
 * directly.
 */
package app.di.factories

import androidx.annotation.Size
import app.city.CityDataDao
import app.database.migration.RemoteFetcher
import app.videofeed.db.VideoFeedDao2
import app.videofeed.db.LanlaTroDao
import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import kotlinx.coroutines.CoroutineDispatcher

class VideoFeedPersistentDataSource(
    val iDatabase: RemoteFetcher,
    val videoFeedDao: VideoFeedDao2,
    val cityDataDao: CityDataDao,
    val videoFeedSharedPref: VideoFeedSharedPref,
    val defaultDispatcher: CoroutineDispatcher,
    val lanlaTroDao: LanlaTroDao
) {
    // The names the video use cases read these parts by.
    val sharedPref get() = videoFeedSharedPref
    val database get() = iDatabase
    suspend fun shuffle() = shuffleVideoFeed()

    suspend fun shuffleVideoFeed() {
        // Sends the story id of every viewed video, in the order the DAO returns them, to
        // updateFeedRanks.
        videoFeedDao.updateFeedRanks(lanlaTroDao.getAllLanlaTro().map { it.storyId })
    }

    suspend fun saveCursorInfo(cursor: CursorInfoEntity) {
        // Copies all four cursor fields into preferences, overwriting whatever was saved before.
        with(cursor) {
            videoFeedSharedPref.prevCursor = previousCursor
            videoFeedSharedPref.nextCursor = nextCursor
            videoFeedSharedPref.isEndReached = isEndReached
            videoFeedSharedPref.isStartReached = isStartReached
        }
    }

    suspend fun updateVideoFeedItemEntities(
        @Size(min = 1) items: List<VideoFeedItemEntity>,
    ): Boolean {
        // Rows that were not inserted come back with a negative id
        val added = videoFeedDao.insertFeedItems(items).count { it >= 0 }
        // Returns false when every returned id is negative.
        return added > 0
    }

}
