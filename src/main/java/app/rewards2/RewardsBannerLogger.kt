/*
 * Sends the whole rewards banner list as one tracking-event property.
 */
package app.rewards2

import tracking.TrackingFacade

object RewardsBannerLogger {
    fun logRewardsBannerList(banners: ArrayList<RBannerEntity>) {
        TrackingFacade.instance.logEvent(properties = mapOf("Rewards Banner List" to banners))
    }
}
