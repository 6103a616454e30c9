/*
 * Holds the banner's rewards action, which is null when nothing applies.
 */
package app.profile.domain

import com.valbeto.features.profile.ui.profile.RewardsAction

data class ShareInviteBannerAction(val rewardsAction: RewardsAction?)
