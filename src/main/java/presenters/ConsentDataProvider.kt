/*
 * The use case that stores the user's consent answer (accepted 1, rejected 2).
 */
package presenters

import gdprconsent.MarkGdprConsentUseCase
import kotlinx.coroutines.CoroutineDispatcher
import onboarding2.OnboardingDataSourceHolder
import javax.inject.Provider

class ConsentDataProvider(
    private val repository: Provider<OnboardingDataSourceHolder>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    @Suppress("unused") private val kind: Int,
) : Provider<MarkGdprConsentUseCase> {
    override fun get() = MarkGdprConsentUseCase(repository.get(), dispatcher.get())
}
