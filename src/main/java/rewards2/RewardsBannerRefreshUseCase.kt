/*
 * Runs a network-only refresh of the rewards banner on the given dispatcher and returns the
 * fetched RewardsBannerDto, turning every non-success result into an exception.
 */
package rewards2

import app.domain.usecase.SuspendUseCase
import app.network.result.Result
import com.valbeto.libraries.rewardcommons.data.datasource.remote.RewardsBannerDto
import kotlinx.coroutines.CoroutineDispatcher
import network.datasources.asSuspended
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerRefresher

class RewardsBannerRefreshUseCase(
    rewardsBannerRepository: RewardsBannerContext,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, RewardsBannerDto>(
    dispatcher,
) {
    // region members
    private val repository = rewardsBannerRepository
    //endregion

    override suspend fun execute(parameters: Unit): RewardsBannerDto {
        // A new RewardsBannerRefresher is built on each call. Only Success yields data, and Error
        // rethrows its exception wrapped in a plain Exception. Both loading states are treated as
        // impossible and throw IllegalStateException.
        return when(val result = RewardsBannerRefresher(repository).asSuspended()) {
            is Result.Error -> throw Exception(result.exception)
            is Result.Loading -> throw IllegalStateException("With n/w only State should not be Loading")
            is Result.SuccessAndLoading -> throw IllegalStateException("With n/w only State should not be SuccessAndLoading")
            is Result.Success -> result.data
        }
    }
}
