/*
 * Streams the stored rewards banners as UI models on the given dispatcher. Each result emitted by
 * RewardsBannerRepository is mapped entity by entity into a RewardsBanner, with its deeplink
 * parsed into a RewardsAction.
 */
package rewards2

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import com.valbeto.features.profile.ui.profile.RewardsAction
import com.valbeto.features.profile.ui.profile.RewardsBanner
import appinfo.IApp
import flowutils.map
import flowutils.wrapped
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.decodeFromString
import rewards.repository.RewardsBannerContext
import rewards.repository.RewardsBannerRepository

class RewardsBannerFlowUseCase(
    rewardsBannerRepository: RewardsBannerContext,
    private val appInfo: IApp<String, Int, Boolean, Float>,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, List<RewardsBanner>>(
    dispatcher
) {
    // region fields
    private val repository = rewardsBannerRepository
    // end region

    override fun execute(parameters: Unit): Flow<Result<List<RewardsBanner>>> {
        // A new RewardsBannerRepository wraps the context on every execute call.
        val flow = RewardsBannerRepository(repository, appInfo.versionCode().toLong()).asFlow()
        // wrapped applies this lambda to each emitted result, and result.map transforms the banner
        // list carried inside it.
        return wrapped({ result ->
            result.map { banners ->
                banners.map { entity ->
                    val rewardsAction = entity.deeplink?.let {
                        repository.json.decodeFromString<RewardsAction>(it)
                    }
                    RewardsBanner(
                        id = entity.id,
                        title = entity.title,
                        imgUrl = entity.imgUrl,
                        bgColor = entity.bgColor,
                        action = rewardsAction
                    )
                }
            }
        }, flow)
    }
}
