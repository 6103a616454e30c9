/*
 * Sends the whole rewards banner list as one tracking-event property.
 */
package app.rewards2

import tracking.TrackingFacade

class RewardsBannerLogger {
    fun logRewardsBannerList(bannerIds: List<String>) {
        TrackingFacade.setProperties(mapOf("Rewards Banner List" to bannerIds))
    }
}
