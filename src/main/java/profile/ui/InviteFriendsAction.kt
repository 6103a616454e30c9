/*
 * Chooses between a rewards action and an invite link. If the use case succeeds and its
 * ShareInviteBannerAction carries a rewardsAction, that action is posted as an Event. A failed
 * call or a null rewardsAction falls back to shareInviteLink with a profile telemetry event.
 */
package profile.ui

import event.Event

import app.network.result.Result
import app.profile.domain.ShareInviteBannerAction

internal suspend fun InviteFriendsAction(viewModel: ProfileViewModel) {

    val result = viewModel.getIsNewInviteFlowApplicable(Unit)
    val shareInviteBannerAction: ShareInviteBannerAction? =
        if (result is Result.Success<out ShareInviteBannerAction>) result.data else null

    val rewardsAction = shareInviteBannerAction?.rewardsAction
    if (rewardsAction != null) {
        viewModel.mutableRewardsAction.value = Event(rewardsAction)
    } else {
        viewModel.profileSettingHelper.shareInviteLink(
            trackingData = viewModel.profileTelemetry.buildProfileEvent(),
        )
    }
}
