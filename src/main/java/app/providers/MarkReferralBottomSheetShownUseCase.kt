/*
 * Records in onboarding preferences that the referral bottom sheet has been shown. The flag is
 * only set to true here and is never reset by these use cases.
 */
package app.providers

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource

class MarkReferralBottomSheetShownUseCase constructor(
    private val onboardingLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(input: Unit) {
        onboardingLocalDataSource.onboardingPreferences.get().isBranchReferralBottomSheetShown = true
    }
}
