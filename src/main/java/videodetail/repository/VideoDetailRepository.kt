/*
 * Turns a remote video feed response into database rows on the IO dispatcher, ranking the items by
 * viewing history when the deprioritize flag is on. insertResultIntoDb is the entry point: it
 * switches to the IO dispatcher, calls rankVideoFeed, then hands the ranked entities to the local
 * data source. rankVideoFeed reads the viewed-video map and drops the videos updated since from the
 * viewed store, so ranking and viewed state change together.
 */
package videodetail.repository

import android.os.Looper
import app.config.flags.RemoteConfigFlag
import app.date.DateFormatter
import app.features.FeatureRegistry
import app.videofeed.detail.toVideoDetailItemEntity
import app.videofeed3.VideoDetailLocalDataSource
import com.valbeto.features.videofeed.common.data.local.CursorInfoEntity
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO
import com.valbeto.libraries.appcoredatabase.videofeed.VideoDetailItemEntity
import features.videofeed.boundary.VideoDetailRemoteDataSource
import ftue.data.FtueLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.github.ajalt.timberkt.Timber
import lanlatro.LanlaTroRepository

class VideoDetailRepository(
    val videoDetailLocalDataSource: VideoDetailLocalDataSource,
    private val videoDetailRemoteDataSource: VideoDetailRemoteDataSource,
    val ioCoroutineDispatcher: CoroutineDispatcher,
    private val lanlaTroLocalDataSource: LanlaTroRepository,
    val ftueLocalDataSource: FtueLocalDataSource,
    private val dateFormatter: DateFormatter
) {
    /**
     * Calls refreshVideoDetailTable only for a non-empty list and returns its result, while an
     * empty list leaves the table untouched and yields true.
     */
    suspend fun insertEntities(
        videoEntities: List<VideoDetailItemEntity>,
        cursorInfoEntity: CursorInfoEntity,
        timestamp: Long
    ) = if (videoEntities.isNotEmpty()) {
        videoDetailLocalDataSource.refreshVideoDetailTable(
            timestamp = timestamp,
            videoEntities = videoEntities,
            cursorInfoEntity = cursorInfoEntity
        )
    } else {
        true
    }

    suspend fun rankVideoFeed(
        videoFeed: VideoFeedDTO<VideoFeedItemDTO>,
        timestamp: Long
    ): List<VideoDetailItemEntity> {
        // Refuses to run on the main looper, and insertResultIntoDb meets this by calling it
        // inside withContext on the IO dispatcher.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw Exception("Should not be on main thread")
        }
        val lanlaTroHashMap = lanlaTroLocalDataSource.getViewedVideoMap()
        val markedAsViewed = mutableListOf<Long>() // storyIds that are marked as viewed
        // Maps each DTO in feed order, so the output keeps the response's order and size.
        val videoList = videoFeed.feed.map { videoDTO ->
            var videoEntity = videoDTO.toVideoDetailItemEntity(dateFormatter, timestamp)

            // logic to deprioritize videos
            if (FeatureRegistry[RemoteConfigFlag.DeprioritizeContentEnableFlag]) {
                // video is updated if the updated time is not null, the video is viewed previously and the updated time is more than the viewed time
                val videoUpdated = videoEntity.videoPublishedTime?.time?.let { publishedTime ->
                    lanlaTroHashMap[videoEntity.storyId]?.let { lastViewedTime ->
                        publishedTime > lastViewedTime
                    } ?: false
                } ?: false

                // A video counts as updated only when it has a published time, is in the viewed
                // map, and was published after its last view. Published 1000 and viewed 800 makes
                // it updated, so it is recorded and ranked 1 like an unviewed video. Viewed at
                // 1200 instead gives rank 2.
                if (videoUpdated) {
                    markedAsViewed.add(videoEntity.storyId)
                }

                // Rank of 1 indicates unviewed videos and a rank of 2 indicates viewed videos
                videoEntity = if (lanlaTroHashMap.containsKey(videoEntity.storyId) && !videoUpdated
                ) VideoDetailItemEntity.withRank(videoEntity, rank = 2)
                else VideoDetailItemEntity.withRank(videoEntity, rank = 1)
            }
            videoEntity
        }
        // Runs after the whole feed is mapped, even when the list is empty or the flag is off, and
        // passes the story IDs of the updated videos.
        lanlaTroLocalDataSource.lanlaTroDao.deleteLanlaTroByStoryIds(markedAsViewed)

        return videoList
    }

    suspend fun insertResultIntoDb(result: VideoFeedDTO<VideoFeedItemDTO>?, timestamp: Long) =
        withContext(ioCoroutineDispatcher) {
            Timber.v { "Inserts the response into the database while also assigning position indices to items." }
            // A null response skips ranking and inserting and returns null; otherwise the call
            // returns whatever insertVideoItems returns.
            if (result == null) {
                return@withContext null
            }
            val videoItems = rankVideoFeed(result, timestamp)
            videoDetailLocalDataSource.insertVideoItems(timestamp, videoItems)
        }

    // The names the detail use cases read this repository's parts by.
    val localDataSource get() = videoDetailLocalDataSource
    val remoteDataSource get() = videoDetailRemoteDataSource
    val viewedStoryDataSource get() = lanlaTroLocalDataSource
}
