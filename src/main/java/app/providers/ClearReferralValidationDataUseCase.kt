/*
 * Erases the stored referral link and referral parameter from onboarding preferences by setting
 * both to null, so later reads of the link by GetReferralValidationDataUseCase return null.
 */
package app.providers

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource

class ClearReferralValidationDataUseCase(
    private val onboardingLocalDataSource: OnboardLocalDataSource,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(input: Unit) {
        onboardingLocalDataSource.onboardingPreferences.get().branchReferralLink = null
        onboardingLocalDataSource.onboardingPreferences.get().branchReferralParam = null
    }
}
