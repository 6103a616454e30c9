/*
 * Reports whether the GDPR consent state stored in onboarding preferences marks consent as
 * rejected.
 */
package gdprconsent

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import onboarding2.OnboardingDataSourceHolder

class IsGdprConsentRejectedUseCase(
    private val gdprConsentRepository: OnboardingDataSourceHolder,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        val localDataSource = gdprConsentRepository.onboardingLocalDataSource
        val preference = localDataSource.onboardingPreferences.get()

        // State 2 is the value MarkGdprConsentUseCase writes for a refusal, so only 2 gives true;
        // 1 or any other value gives false.
        return preference.isGdprConsentState == 2
    }
}
