/*
 * Stores the user's GDPR consent choice as an integer state in onboarding preferences. Both
 * execute and setConsent lead to the same write, so callers may use either entry point.
 */
package gdprconsent

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import onboarding2.OnboardingDataSourceHolder

class MarkGdprConsentUseCase(
    private val gdprConsentRepository: OnboardingDataSourceHolder,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Boolean, Unit>(coroutineDispatcher) {

    suspend fun setConsent(consent: Boolean) {
        val localDataSource = gdprConsentRepository.onboardingLocalDataSource
        val preference = localDataSource.onboardingPreferences.get()

        // The boolean maps to 1 for true and 2 for false; IsGdprConsentRejectedUseCase treats 2 as
        // rejected.
        preference.isGdprConsentState = if (consent) {
            1
        } else {
            2
        }
    }

    override suspend fun execute(params: Boolean) {
        setConsent(params)
    }
}
