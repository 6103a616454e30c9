/*
 * Builds a screen's view model from four providers, chosen by the id given at construction: id 2
 * yields the rewards login controller's.
 */
package viewmodelfactories

import androidx.lifecycle.ViewModel
import app.rewards.RewardsTelemetry
import app.rewards2.RewardsBannerLogger
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider
import rewards.login.RewardsLoginViewModel
import rewards2.RewardsBannerRefreshUseCase

class ViewModelProvision(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val id: Int,
) : Provider<ViewModel> {
    override fun get(): ViewModel = when (id) {
        2 -> RewardsLoginViewModel(
            first.get() as RewardsBannerRefreshUseCase,
            second.get() as DeviceInfoDataSource,
            third.get() as RewardsTelemetry,
            fourth.get() as RewardsBannerLogger,
        )
        else -> throw AssertionError(id)
    }
}
