/*
 * Makes one network-only video subscription request by sending the given DTO through the
 * repository's subscription API. It returns the same status DTO type as the status fetcher.
 */
package app.subscription

import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionStatusDTO
import network.datasources.NetworkOnlyResource

class VideoSubscriptionRequestFetcher(
  private val remoteDataSource: SubscriptionCommonRepository,
  private val requestDto: VideoSubscriptionRequestDTO,
) : NetworkOnlyResource<VideoSubscriptionStatusDTO, VideoSubscriptionStatusDTO>() {

  override suspend fun fetchFromNetwork(): VideoSubscriptionStatusDTO {
    return remoteDataSource.subscriptionCommonRemoteDataSource.subscriptionApi.markPodcastRead(requestDto)!!
  }

  /**
   * Passes the response through unchanged, since no conversion is needed.
   */
  override suspend fun processResponse(response: VideoSubscriptionStatusDTO): VideoSubscriptionStatusDTO = response
}
