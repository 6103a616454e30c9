/*
 * Refreshes the reward banners only when the reward feature flag is on. It then hands the banner
 * item IDs to the rewards banner logger. A verbose log line is written only when at least one
 * logger is registered.
 */
package app.login

import android.util.Log
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import app.update.dataOrNull
import timber.log.Timber

class UpdateRewardBannersCoroutine(private val viewModel: LoginFlowControllerViewModel) {
    suspend fun execute() {
        if (!FeatureRegistry.isEnabled(RemoteConfigFlag.IsRewardEnableFlag)) {
            return
        }
        val rewardsBannerDto = viewModel.rewardsBannerRefreshUseCase(Unit).dataOrNull()
        // A null result or a null banner list skips logging entirely. An empty list still logs an
        // empty ID list.
        rewardsBannerDto?.banners?.let { bannerList ->
            val bannerIds = bannerList.map { it.bannerItemId }

            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "trackBannerIdsAsPeopleProperty:   $bannerIds")
            }
            viewModel.rewardsBannerTelemetry.logRewardsBannerList(bannerIds)
        }
    }
}
