/*
 * The rewards banners' sources joined: remote, local and onboarding.
 */
package rewardsrepo

import javax.inject.Provider
import onboard.data.OnboardLocalDataSource
import rewards.RewardsBannerRepository
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerLocalDatasource

class RewardsRepositoryFactory(
    private val onboardLocal: Provider<OnboardLocalDataSource>,
    private val bannersLocal: Provider<RewardsBannerLocalDatasource>,
    private val remote: Provider<*>,
) : Provider<RewardsBannerContext> {
    /**
     * The constructor takes remote, banners' local, then onboarding, unlike this factory's order;
     * remote is untyped and cast here, so a wrong binding fails with ClassCastException only at
     * get.
     */
    override fun get() = RewardsBannerContext(remote.get() as RewardsBannerRepository, bannersLocal.get(), onboardLocal.get())

    companion object {
        @JvmStatic
        fun create(onboardLocal: Provider<OnboardLocalDataSource>, bannersLocal: Provider<RewardsBannerLocalDatasource>, remote: Provider<*>) =
            RewardsRepositoryFactory(onboardLocal, bannersLocal, remote)
    }
}
