/*
 * Decides which rewards action, if any, the share-invite banner carries. The remote reward flag is
 * checked first, and only when it is on is the stored banner row looked up by the saved banner key
 * and its action decoded. Every path returns a ShareInviteBannerAction, with a null action
 * whenever the banner should show nothing.
 */
package app.profile.domain

import app.config.flags.RemoteConfigFlag
import app.domain.usecase.SuspendUseCase
import app.features.FeatureRegistry
import appinfo.IApp
import com.valbeto.features.profile.ui.profile.RewardsAction
import kotlinx.coroutines.CoroutineDispatcher
import rewards.repository.RewardsBannerContext

private typealias EligibleCriteria = Boolean

class GetIsNewInviteFlowApplicable constructor(
    private val rewardsBannerRepository: RewardsBannerContext,
    private val appInfo: IApp<String, Int, Boolean, Float>,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, ShareInviteBannerAction>(coroutineDispatcher) {

    override suspend fun execute(input: Unit): ShareInviteBannerAction {
        val isEnabled = FeatureRegistry
            .resolve<EligibleCriteria>(RemoteConfigFlag.IsRewardEnableFlag)

        // With the flag off, neither the DAO nor the JSON decoder is touched.
        if (isEnabled.not()) {
            return ShareInviteBannerAction(null)
        }

        val localDataSource = rewardsBannerRepository.rewardsBannerLocalDataSource
        // The invite banner's row, if one suits this app version; none gives a null action.
        val entity = localDataSource.rewardsBannerDao
            .getRewardBannerById(appInfo.versionCode().toLong())
        // The banner entity stores its action as serialized JSON
        val rewardsAction = entity?.deeplink?.let { entityDeeplink ->
            rewardsBannerRepository.json.decodeFromString(
                RewardsAction.serializer(),
                entityDeeplink,
            )
        }

        return ShareInviteBannerAction(rewardsAction)
    }
}
