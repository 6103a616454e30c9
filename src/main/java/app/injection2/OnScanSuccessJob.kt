/*
 * Runs the follow-up to a successful QR scan: the scanned text goes to the view model's
 * scan-result use case, and each emitted result is handled by RewardCollector. Every emission is
 * published on the view model's scanResults. When a result carries reward data, the rewards
 * banners are refreshed and their item ids are passed to the banner telemetry.
 */
package app.injection2

import android.util.Log
import event.Event
import timber.log.Timber
import app.network.result.Result
import com.valbeto.features.beldanor.domain.QrScanData
import com.valbeto.features.beldanor.domain.QrScanReward
import kotlinx.coroutines.flow.FlowCollector

class OnScanSuccessJob(
    private val viewModel: QrScannerViewModel,
    private val scannedCode: String
) {
    suspend fun run() {
        viewModel.qrScannerResultUseCase(QrScanData(scannedCode))
            .collect(RewardCollector(viewModel))
    }


    private class RewardCollector(
        private val viewModel: QrScannerViewModel
    ) : FlowCollector<Result<QrScanReward>> {
        override suspend fun emit(value: Result<QrScanReward>) = handleScanReward(value)


        /**
         * Publishing comes before the null check, so loading and error results still reach
         * scanResults observers. Only a result whose data is non-null triggers the banner refresh.
         */
        private suspend fun handleScanReward(value: Result<QrScanReward>) {
            viewModel.scanResults.value = Event(value)
            if ((value as? Result.Success)?.data == null) return
            // If the refresh result has no data or no banners, the chain stops at null and nothing
            // is logged or tracked. Otherwise the banners become a list of their item ids, one id
            // per banner and in the same order.
            (viewModel.rewardsBannerRefreshUseCase(Unit) as? Result.Success)?.data?.banners?.map {
                it.bannerItemId
            }?.let {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, "trackBannerIdsAsPeopleProperty:   $it")
                }
                with(viewModel.rewardsBannerTelemetry) {
                    logRewardsBannerList(it)
                }
            }
        }

    }
}
