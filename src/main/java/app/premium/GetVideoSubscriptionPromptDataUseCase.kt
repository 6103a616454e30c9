/*
 * Produces video subscription status data for a given source, mapping the fetched payload through
 * toVideoSubscriptionStatus and stopping early when membership is already active.
 */
package app.premium

import app.domain.usecase.SuspendUseCase
import app.network.result.Result
import app.subscription.SubscriptionCommonRepository
import app.subscription.VideoSubscriptionStatusData
import app.subscription.VideoSubscriptionStatusFetcher
import app.subscription.toVideoSubscriptionStatus
import com.valbeto.libraries.subscriptioncommons.data.remote.VideoSubscriptionRequestDTO
import kotlinx.coroutines.CoroutineDispatcher
import network.datasources.asSuspended

/**
 * Fetches the video subscription status for prompt display.
 *
 * The request is skipped when the membership status is already ACTIVE.
 */
class GetVideoSubscriptionPromptDataUseCase(
  private val subscriptionCommonRepository: SubscriptionCommonRepository,
  coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, Result<VideoSubscriptionStatusData>>(coroutineDispatcher) {

  override suspend fun execute(parameters: String): Result<VideoSubscriptionStatusData> {
    // An ACTIVE membership yields a Result.Error without any fetch, so callers see this case as a
    // failure rather than as data.
    if (subscriptionCommonRepository.getMembershipStatus() == "ACTIVE") {
      return Result.Error(Exception("membership is active so hit not required"))
    }
    // The caller's string becomes the request's story id.
    val input = VideoSubscriptionRequestDTO(storyId = parameters)

    // Success and SuccessAndLoading keep their wrapper type while the payload is converted, and
    // Error and Loading are returned unchanged.
    return when (val result = VideoSubscriptionStatusFetcher(subscriptionCommonRepository, input).asSuspended()) {
      is Result.Success -> Result.Success(result.data.toVideoSubscriptionStatus())
      is Result.SuccessAndLoading -> Result.SuccessAndLoading(result.data.toVideoSubscriptionStatus())
      is Result.Error -> result
      is Result.Loading -> result
    }
  }
}
