/*
 * Holds a RewardsBannerApi for banner fetches; it declares no methods of its own.
 */
package rewards

class RewardsBannerRepository (
val api: RewardsBannerApi
) {
    /** The API, as the refreshers call it */
    val service get() = api
}
