/*
 * Reads the stored referral link from onboarding preferences and wraps it in
 * ReferralValidationData. The referral parameter field is not read.
 */
package app.providers

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource

class GetReferralValidationDataUseCase(
    private val onboardingLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, ReferralValidationData>(dispatcher) {

    override suspend fun execute(input: Unit): ReferralValidationData {
        val branchReferralLink = onboardingLocalDataSource.onboardingPreferences.get().branchReferralLink
        // The link is null when it was never stored or after ClearReferralValidationDataUseCase
        // has run.
        return ReferralValidationData(branchReferralLink)
    }
}
