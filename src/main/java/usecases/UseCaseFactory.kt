/*
 * A use-case binding of the widget series screen's graph: variant 18, the stories fetch over the
 * series feed repository. The login flow controller's graph (see logindi.LoginModule) makes its
 * rewards-banner context here (create): the banner API, the local banner table and the onboarding
 * state that the banner refresh reads.
 */
package usecases

import com.valbeto.libraries.newscommonmodels.grid.data.domain.BaseStoriesFetchUseCase
import com.valbeto.libraries.newscommonmodels.grid.data.repository.ISubCatsStoriesRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import rewards.RewardsBannerRepository
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerLocalDatasource

class UseCaseFactory(
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val repository: Provider<*>,
    @Suppress("unused") private val variant: Int,
) : Provider<Any> {
    override fun get(): Any = BaseStoriesFetchUseCase(dispatcher.get(), repository.get() as ISubCatsStoriesRepository)

    companion object {
        @JvmStatic
        fun create(
            localSource: Provider<RewardsBannerLocalDatasource>,
            remoteSource: Provider<RewardsBannerRepository>,
            onboardLocalDataSource: Provider<*>,
        ) = Provider {
            RewardsBannerContext(remoteSource.get(), localSource.get(), onboardLocalDataSource.get() as OnboardLocalDataSource)
        }
    }
}
