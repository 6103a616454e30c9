/*
 * ViewModel with a single action: in viewModelScope, it launches the telemetry call that records
 * device info from the injected DeviceInfoDataSource. Clearing the ViewModel cancels that call.
 */
package rewards.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rewards.RewardsTelemetry
import app.rewards2.RewardsBannerLogger
import deviceinfo.DeviceInfoDataSource
import kotlinx.coroutines.launch
import rewards2.RewardsBannerRefreshUseCase

class RewardsLoginViewModel(
    private val rewardsBannerRefreshUseCase: RewardsBannerRefreshUseCase,
    private val deviceInfoDataSource: DeviceInfoDataSource,
    private val rewardsLoginFlowControllerTelemetry: RewardsTelemetry,
    private val rewardsBannerTelemetry: RewardsBannerLogger
) : ViewModel() {
    /** The controller's tech log, as its fragment reports its own start and end */
    val telemetry get() = rewardsLoginFlowControllerTelemetry


    fun logDeviceInfoDataAnalytics() {
        viewModelScope.launch {
            // The whole data source is passed on, not values read from it.
            rewardsLoginFlowControllerTelemetry.trackDeviceInfoData(deviceInfoDataSource = deviceInfoDataSource)
        }
    }
}
