/*
 * Makes one network-only call for a video's subscription status by sending the given request DTO
 * through the repository's subscription API, with no local storage involved.
 */
package app.subscription

import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionRequestDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionStatusDTO
import network.datasources.NetworkOnlyResource

class VideoSubscriptionStatusFetcher(
  private val remoteDataSource: SubscriptionCommonRepository,
  private val requestDto: VideoSubscriptionRequestDTO,
) : NetworkOnlyResource<VideoSubscriptionStatusDTO, VideoSubscriptionStatusDTO>() {

  override suspend fun fetchFromNetwork(): VideoSubscriptionStatusDTO {
    return remoteDataSource.subscriptionCommonRemoteDataSource.subscriptionApi.markVideoRead(requestDto)!!
  }

  /**
   * The response DTO is itself the result type, so it passes through unchanged.
   */
  override suspend fun processResponse(response: VideoSubscriptionStatusDTO): VideoSubscriptionStatusDTO = response
}
