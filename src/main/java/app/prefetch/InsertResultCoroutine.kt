/*
 * FeedBoundaryCallbackCoroutine calls this on the IO dispatcher. It ranks a feed page through the
 * repository and writes the ranked entities with the DAO.
 */
package app.prefetch

import android.util.Log
import timber.log.Timber
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO

/**
 * Inserts the response into the database while also assigning position indices to items.
 */
class InsertResultCoroutine(val dto: VideoFeedDTO<VideoFeedItemDTO>?, val repository: VideoFeedRepository){

    suspend operator fun invoke(): List<Long>? {
        if(Timber.treeCount>0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "Inserts the response into the database while also assigning position indices to items.")
        }

        // A null dto does nothing and returns null. Otherwise the DAO update result is returned
        // unchanged.
        if(dto!=null) {
            val source =repository.persistentDataSource
            val rankedResponse= repository.rankVideoFeed(dto)
            return source.videoFeedDao.insertFeedItems(rankedResponse)
        }
        return null
    }
}
