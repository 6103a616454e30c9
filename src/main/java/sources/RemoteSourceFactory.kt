/*
 * The login flow controller's rewards-banner API (see logindi.LoginModule), made from the app's
 * Retrofit; the onboarding preferences and the tracker stay with it for the sources built beside it.
 */
package sources

import javax.inject.Provider
import onboard.data.UserPreferences
import retrofit2.Retrofit
import rewards.RewardsBannerApi
import rewards.RewardsBannerRepository
import settings.AnalyticsTracker

class RemoteSourceFactory(
    val preferences: Provider<UserPreferences>,
    val analyticsTracker: Provider<AnalyticsTracker>,
    private val retrofit: Provider<Retrofit>,
) : Provider<RewardsBannerRepository> {
    override fun get() = RewardsBannerRepository(retrofit.get().create(RewardsBannerApi::class.java))

    companion object {
        @JvmStatic
        fun create(
            preferences: Provider<UserPreferences>,
            analyticsTracker: Provider<AnalyticsTracker>,
            retrofit: Provider<Retrofit>,
        ) = RemoteSourceFactory(preferences, analyticsTracker, retrofit)
    }
}
