/*
 * Tracks the DEEPLINK analytics key only while isFirstLaunchDeferred is set. The flag is cleared
 * at once, so every later call returns an empty flow. The tracked flow is wrapped together with
 * the repository in a DeeplinkFlow.
 */
package app.factory2

import app.analytics5.GoogleAnalyticsPreference
import app.domain.usecase.FlowUseCase
import app.network.result.Result
import app.repo.AnalyticsHolder as AnalyticsRepository
import app.repo.DeeplinkFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class DeeplinkTrackingUseCase(
    private val analyticsRepository: AnalyticsRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Any?>(dispatcher) {
    override fun execute(param: Unit): Flow<Result<Any?>> {
        return if (analyticsRepository.analyticsLocalDataSource.onboardingSharedPreferences.get()
                .isFirstLaunchDeferred
        ) {
            // The flag is cleared before the returned flow is collected, so tracking is not
            // offered again even if that flow is never collected.
            analyticsRepository.analyticsLocalDataSource.onboardingSharedPreferences.get()
                .isFirstLaunchDeferred = false
            val flow =
                analyticsRepository.analyticsLocalDataSource.run {
                    track(GoogleAnalyticsPreference.PreferenceKey.DEEPLINK)
                }

            DeeplinkFlow(
                upstream = flow,
                analyticsHolder = analyticsRepository
            )
        } else {
            emptyFlow()
        }
    }
}
