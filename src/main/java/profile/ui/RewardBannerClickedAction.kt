/*
 * Handles a rewards banner tap. It first posts the banner's action as an Event for the screen,
 * then logs a click event with the screen source, section, banner title and id, and finally
 * records device info from the view model's data source.
 */
package profile.ui

import event.Event

import com.valbeto.features.profile.ui.profile.RewardsAction
import com.valbeto.features.profile.ui.profile.RewardsBanner

internal suspend fun rewardBannerClickedAction(
    viewModel: ProfileViewModel,
    bannerAction: RewardsAction,
    bannerData: RewardsBanner,
) {
    viewModel.mutableRewardsAction.value = Event(bannerAction)

    viewModel.profileTelemetry.run {
        val bannerId = bannerData.id
        val bannerText = bannerData.title

        trackEvent(
            eventName = "Rewards Banner Clicked",
            props = screenInfo.let {
                mapOf(
                    "Source" to it.current,
                    "Source Section" to it.section,
                    "Prompt Title" to bannerText,
                    "Prompt ID" to bannerId,
                )
            },
        )

        trackDeviceInfoData(viewModel.deviceInfoDataSource)
    }
}
