/*
 * Invokes the view model's markReferralBottomSheetShownUseCase once with Unit and ignores its
 * result.
 */
package app.referral2

/**
 * Marks the referral bottom sheet as shown.
 */
public class MarkReferralBottomSheetShown(viewModel: ReferralRewardProcessInitViewModel) {
  private val viewModel: ReferralRewardProcessInitViewModel = viewModel

  public suspend fun run() {
    viewModel.markReferralBottomSheetShownUseCase.invoke(Unit)
  }
}
