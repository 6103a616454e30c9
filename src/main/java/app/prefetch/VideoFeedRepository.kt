/*
 * Ranks a fetched video feed against the viewed-video history and stores the rows, either from a
 * given response or from the feed held by the transient holder. Every save path goes through
 * rankVideoFeed first. saveCursorInfo then writes the rows and the pagination cursor together in
 * one Room transaction. Ranking throws on the main thread, so every caller needs a background
 * dispatcher.
 */
package app.prefetch

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.paging.AutoRefreshRepoEventHandler
import androidx.paging.UpdateFetchedDataResponse
import androidx.room.withTransaction
import app.date.DateFormatter
import app.config.flags.RemoteConfigFlag
import app.di.factories.VideoFeedDtoHolder
import app.di.factories.VideoFeedPersistentDataSource
import app.features.FeatureRegistry
import timber.log.Timber
import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import com.valbeto.libraries.appcoredatabase.videofeed.VideoFeedItemEntity
import ftue.data.FtueLocalDataSource
import feed.boundary.VideoFeedRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import videofeed.mappers.toVideoFeedItemEntity
import lanlatro.LanlaTroRepository

class VideoFeedRepository(
    val videoFeedPersistentDataSource: VideoFeedPersistentDataSource,
    val videoFeedRemoteDataSource: VideoFeedRemoteDataSource,
    val videoFeedTransientDataSource: VideoFeedDtoHolder,
    val lanlaTroLocalDataSource: LanlaTroRepository,
    val ftueLocalDataSource: FtueLocalDataSource,
    val ioCoroutineDispatcher: CoroutineDispatcher,
    val dateFormatter: DateFormatter,
) {

    /**
     * The same cursor is used as both the previous and the next key, so a null cursor marks both
     * the start and the end of pagination.
     */
    suspend fun saveResponseToDB(response: VideoFeedDTO<VideoFeedItemDTO>) {
        val cursorEntity =
            createCursorInfo(response.cursor, response.cursor)
        saveCursorInfo(rankVideoFeed(response), cursorEntity)
    }

    /**
     * Returns false without touching the database when nothing is held. The held feed is cleared
     * only after the save returns true, so a save that throws leaves it in place for a later call.
     */
    suspend fun updatePreFetchedRefreshData(): UpdateFetchedDataResponse {
        if (Timber.treeCount > 0) {
            Timber.log(
                2,
                null as Throwable?,
                "updatePreFetchedRefreshData from Transient DataSource update button: autoRefresh",
            )
        }
        val response = videoFeedTransientDataSource.videoFeed ?: return UpdateFetchedDataResponse(false)
        val cursorEntity = createCursorInfo(response.cursor, response.cursor)
        val success = saveCursorInfo(rankVideoFeed(response), cursorEntity)
        if (success) {
            videoFeedTransientDataSource.videoFeed = null
        }
        // The count is the size of the held response, not of the rows written; for example, 12
        // items give numberOfFetchedItems = 12.
        return UpdateFetchedDataResponse(success, numberOfItems = response.feed.size)
    }

    /**
     * Each trigger (true when the screen may refresh itself) fetches the feed ahead; the new videos
     * wait in the transient holder until updateFetchedAutoRefreshData stores them.
     */
    fun initiatePrefetchVideoFeed(): AutoRefreshRepoEventHandler {
        val autoRefreshTrigger = MutableLiveData<Boolean>()
        return AutoRefreshRepoEventHandler(
            autoRefreshState = autoRefreshTrigger.switchMap { AutoRefreshLiveMapper(this).apply(it) }.asFlow(),
            initiatePreFetch = { autoRefreshTrigger.value = it },
            updateFetchedAutoRefreshData = { PrefetchVideoFeedCoroutine(this)() },
        )
    }

    /**
     * Writes the ranked items with no cursor row and outside any transaction.
     */
    suspend fun saveVideoFeed(
        response: VideoFeedDTO<VideoFeedItemDTO>,
    ) {
        videoFeedPersistentDataSource.updateVideoFeedItemEntities(
            rankVideoFeed(response)
        )
    }

    suspend fun rankVideoFeed(response: VideoFeedDTO<VideoFeedItemDTO>): List<VideoFeedItemEntity> {
        // Comparing against the main looper makes a main-thread call fail at once instead of
        // running the reads and writes below.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw Exception("Should not be on main thread")
        }

        // Maps each story id to the time it was viewed.
        val viewedStoryMap = lanlaTroLocalDataSource.getViewedVideoMap()
        val storiesToUpdate = mutableListOf<Long>()
        val videoEntities = response.feed.map {
            var entity = it.toVideoFeedItemEntity(dateFormatter)
            if (FeatureRegistry.isEnabled(RemoteConfigFlag.DeprioritizeContentEnableFlag)) {
                val time = entity.videoPublishedTime?.time
                val viewedTime = viewedStoryMap[entity.storyId]
                // A story counts as updated when it was published after it was viewed, for example
                // published at 2000 and viewed at 1500. It then gets rank 1 again and its id is
                // collected.
                val wasStoryUpdated = time != null && viewedTime != null && time > viewedTime

                if (wasStoryUpdated) {
                    storiesToUpdate.add(entity.storyId)
                }

                val isStoryViewed =
                    viewedStoryMap.containsKey(entity.storyId) && !wasStoryUpdated

                // assign rank 2 for viewed stories and rank 1 for unviewed stories
                entity = if (isStoryViewed) {
                    VideoFeedItemEntity.withRank(entity, 2)
                } else {
                    VideoFeedItemEntity.withRank(entity, 1)
                }
            }
            entity
        }
        // This is called once after mapping, even when no ids were collected or the flag is off.
        lanlaTroLocalDataSource.lanlaTroDao.deleteLanlaTroByStoryIds(storiesToUpdate)
        return videoEntities
    }

    suspend fun saveCursorInfo(
        videoEntities: List<VideoFeedItemEntity>,
        cursorInfo: CursorInfoEntity,
    ): Boolean {
        // An empty list skips the write, so the cursor is not stored, and the result is still
        // true. The transaction keeps the items and the cursor together: a failure inside it rolls
        // both back and surfaces as an exception rather than as false.
        val success: Boolean = if (videoEntities.isNotEmpty()) {
            videoFeedPersistentDataSource.iDatabase.fetch {
                videoFeedPersistentDataSource.updateVideoFeedItemEntities(videoEntities)
                videoFeedPersistentDataSource.saveCursorInfo(cursorInfo)
                true
            }
        } else {
            true
        }
        return success
    }

    companion object {
        /**
         * For example, pageCursor "p" and id null give endOfPaginationReached true and
         * startOfPaginationReached false.
         */
        fun createCursorInfo(pageCursor: String?, id: String?) = CursorInfoEntity(
            previousCursor = pageCursor,
            nextCursor = id,
            isEndReached = id == null,
            isStartReached = pageCursor == null,
        )
    }

    // The names the prefetch coroutines read this repository's parts by.
    val ioDispatcher get() = ioCoroutineDispatcher
    val persistentDataSource get() = videoFeedPersistentDataSource
    val remoteDataSource get() = videoFeedRemoteDataSource
    val transientDataSource get() = videoFeedTransientDataSource
    val viewedLocalDataSource get() = lanlaTroLocalDataSource
}
