/*
 * Fetches the video feed and decides where it goes. With autoRefresh the response is saved to the
 * database at once. Otherwise it is ranked against stored items and either kept in transient
 * memory as pending or saved. RefreshEventFlow reads the returned state code.
 */
package app.prefetch

import android.util.Log
import timber.log.Timber
import network.datasources.NetworkOnlyResource
import com.valbeto.features.videofeed.common.data.remote.VideoFeedDTO
import com.valbeto.features.videofeed.common.data.remote.VideoFeedItemDTO

class PrefetchResponseProcessor(val repository: VideoFeedRepository,
                                val autoRefresh: Boolean):
    NetworkOnlyResource<VideoFeedDTO<VideoFeedItemDTO>,PrefetchResponseData>() {
    override suspend fun processResponse(response: VideoFeedDTO<VideoFeedItemDTO>):PrefetchResponseData {
        if (autoRefresh) {
            if(Timber.treeCount>0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "updatePreFetchedRefreshData : autoRefresh in DB saveApiNewsFeedResponse")
            }

            // The update time is set before the save, so it stays set even if saving throws.
            repository.persistentDataSource.videoFeedSharedPref.lastPrefetchVideoFeedDbUpdateTime =
                System.currentTimeMillis()

            repository.saveResponseToDB(response)

            return PrefetchResponseData(0,response.feed.size)

        } else {
           if(Timber.treeCount>0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "updatePreFetchedRefreshData : autoRefresh in newsFeedTransientDataSource")
                }

            val storyIds=response.feed.map { it.storyId }
            val mediaIds=response.feed.map { it.mediaId }


            // Both id lists follow feed order, one story and one media id per item.
            val prevRank=repository.persistentDataSource.videoFeedDao.countMatchingFeedItems(ArrayList(storyIds.filterNotNull()), ArrayList(mediaIds.filterNotNull()))
            val postRank=response.feed.size
            // Example: five items against a computed rank of three give state 2 and leave the
            // database unchanged. A rank of five or more saves the feed and gives state 1.
            return if (postRank > prevRank) {
                // keep the response aside as pending until the user refreshes
                repository.transientDataSource.videoFeed = response
                PrefetchResponseData(2,postRank)
            } else {
                repository.saveVideoFeed(response)
                repository.persistentDataSource.videoFeedSharedPref.lastPrefetchVideoFeedDbUpdateTime =
                    System.currentTimeMillis()
                PrefetchResponseData(1,postRank)
            }
        }
    }

    override suspend fun fetchFromNetwork(): VideoFeedDTO<VideoFeedItemDTO> {
        // The selected cities (up to 50) are joined with a comma and a space. A null list sends
        // null to the service.
        val cityCodes = repository.persistentDataSource.cityDataDao.getSelectedLocationIds(50L)?.joinToString(", ")
       return repository.remoteDataSource.service.fetchHomeFeed(cityCodes)
    }
}
