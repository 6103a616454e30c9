/*
 * Collects the rewards-banner stream. Each list that unwraps successfully is published to
 * mutableRewardsBanners, and its ids are then passed to logging and telemetry.
 */
package profile.ui

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.network.result.Result
import app.update.ResultUnwrapper
import com.valbeto.features.profile.ui.profile.RewardsBanner

/**
 * Single-responsibility companion for fetching rewards banners.
 *
 * State mutations are routed back into [viewModel] via public LiveData fields.
 */
internal class FetchRewardBanners(
    private val viewModel: ProfileViewModel,
) {
    suspend fun fetch() {
        viewModel.rewardsBannerUseCase.invoke(Unit).collect(RewardBannersCollector(viewModel))
    }

    private class RewardBannersCollector(
        private val viewModel: ProfileViewModel,
    ) : FlowCollector<Result<List<RewardsBanner>>> {
        override suspend fun emit(value: Result<List<RewardsBanner>>) {
            // Emissions that unwrap to null are skipped, which keeps the last published list and
            // sends no telemetry.
            ResultUnwrapper.unwrapOrNull(value)?.let { banners ->
                viewModel.mutableRewardsBanners.value = banners
                // An empty list is still published and reported, as an empty id list.
                val bannerIds = banners.map { it.id }
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "trackBannerIdsAsPeopleProperty:   $bannerIds")
                }
                viewModel.rewardsBannerTelemetry.logRewardsBannerList(bannerIds)
            }
        }
    }
}
