package app.referral2

import androidx.lifecycle.ViewModel
import analytics.rewards.RewardsReferralAnalytics
import app.providers.MarkReferralBottomSheetShownUseCase

/**
 * Viewmodel controlling referral redemption flow.
 */
public class ReferralRewardProcessInitViewModel constructor(
    internal val markReferralBottomSheetShownUseCase: MarkReferralBottomSheetShownUseCase,
    val rewardReferralTelemetry: RewardsReferralAnalytics,
) : ViewModel()
