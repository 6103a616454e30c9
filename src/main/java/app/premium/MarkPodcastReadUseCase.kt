/*
 * Sends a video subscription request for a source and converts the response into
 * VideoSubscriptionStatusData, unless membership is already active.
 */
package app.premium

import app.domain.usecase.SuspendUseCase
import app.network.result.Result
import app.subscription.SubscriptionCommonRepository
import app.subscription.VideoSubscriptionRequestFetcher
import app.subscription.VideoSubscriptionStatusData
import app.subscription.toVideoSubscriptionStatus
import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionRequestDTO
import kotlinx.coroutines.CoroutineDispatcher
import network.datasources.asSuspended

/**
 * Sends the video subscription request for the given source.
 *
 * When the membership status is already ACTIVE, the request is skipped and a default status is returned.
 */
class MarkPodcastReadUseCase(
  private val subscriptionCommonRepository: SubscriptionCommonRepository,
  coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Result<VideoSubscriptionStatusData>>(coroutineDispatcher) {

  override suspend fun execute(parameters: String): Result<VideoSubscriptionStatusData> {
    // Unlike GetVideoSubscriptionPromptDataUseCase, an ACTIVE membership returns Success with a
    // placeholder status. The given string is its story id, prompt and paywall stats are null,
    // and the lock type is NONE.
    if (subscriptionCommonRepository.getMembershipStatus() == "ACTIVE") {
      return Result.Success(data = VideoSubscriptionStatusData(storyId = parameters, prompt = null, paywallStats = null, articleLockType = "NONE"))
    }
    // The caller's string is sent as the request's story id.
    val input = VideoSubscriptionRequestDTO(storyId = parameters)

    // This path uses VideoSubscriptionRequestFetcher. Both success wrappers keep their type with
    // converted data, while Error and Loading pass through unchanged.
    return when (val result = VideoSubscriptionRequestFetcher(subscriptionCommonRepository, input).asSuspended()) {
      is Result.Success -> Result.Success(result.data.toVideoSubscriptionStatus())
      is Result.SuccessAndLoading -> Result.SuccessAndLoading(result.data.toVideoSubscriptionStatus())
      is Result.Error -> result
      is Result.Loading -> result
    }
  }
}
