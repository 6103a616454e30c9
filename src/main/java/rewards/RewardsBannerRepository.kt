/*
 * Holds a RewardsBannerApi for banner fetches; it declares no methods of its own.
 */
package rewards

class RewardsBannerRepository (
private val rewardsBannerApiService: RewardsBannerApi
)
