/*
 * The login flow controller's rewards-banner context (see logindi.LoginModule): the banner API, the
 * local banner table and the onboarding state that the banner refresh reads.
 */
package usecases

import javax.inject.Provider
import onboard.data.OnboardLocalDataSource
import rewards.RewardsBannerRepository
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerLocalDatasource

class UseCaseFactory(
    private val localSource: Provider<RewardsBannerLocalDatasource>,
    private val remoteSource: Provider<RewardsBannerRepository>,
    private val onboardLocalDataSource: Provider<*>,
) : Provider<RewardsBannerContext> {
    override fun get() = RewardsBannerContext(
        remoteSource.get(),
        localSource.get(),
        onboardLocalDataSource.get() as OnboardLocalDataSource,
    )

    companion object {
        @JvmStatic
        fun create(
            localSource: Provider<RewardsBannerLocalDatasource>,
            remoteSource: Provider<RewardsBannerRepository>,
            onboardLocalDataSource: Provider<*>,
        ) = UseCaseFactory(localSource, remoteSource, onboardLocalDataSource)
    }
}
