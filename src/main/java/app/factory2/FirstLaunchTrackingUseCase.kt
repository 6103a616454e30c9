/*
 * Runs launch-time tracking steps that must happen once per install, guarded by two flags in the
 * onboarding preferences. The first run only sets isFirstLaunchDone and sends a "First App Launch"
 * event with a UTC timestamp, so device identifiers are never sent on that same run. A later run
 * sends the Android and advertising IDs once, then sets isDeviceIdTracked so they are not sent
 * again.
 */
package app.factory2

import app.analytics3.BranchReferAnalytics
import app.domain.usecase.SuspendUseCase
import deviceinfo.DeviceInfoDataSource
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking.trackEventWithParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * UseCase handling the first launch logic.
 * 
 * If it's the first launch, it updates the preference and logs the tracking event.
 * On a later launch, it tracks the device identifiers once.
 */
class FirstLaunchTrackingUseCase(
    private val onboardLocalDataSource: OnboardLocalDataSource,
    private val deviceInfoDataSource: DeviceInfoDataSource,
    private val homeScreenTelemetry: BranchReferAnalytics,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(parameters: Unit) {
        val onboardingPreferences = onboardLocalDataSource.onboardingPreferences.get()
        
        if (!onboardingPreferences.isFirstLaunchDone) {
            onboardingPreferences.isFirstLaunchDone = true
            trackFirstLaunch()
            return
        }

        if (!onboardingPreferences.isDeviceIdTracked) {
            val androidId = deviceInfoDataSource.getToken()
            val advertisingId = deviceInfoDataSource.fetchToken()
            
            val params = mapOf(
                "Android ID" to androidId,
                "Advertising ID" to advertisingId
            )
            
            TrackingFacade.trackWithDefaultsAsFacade(
                params = params,
                options = TrackingOptions(cleverTap = true)
            )
            
            // Set only after trackWithDefaultsAsFacade returns, so if that call throws the flag
            // stays false.
            onboardingPreferences.isDeviceIdTracked = true
        }
    }

    private fun trackFirstLaunch() {
        // Formats the current instant in UTC as yyyy-MM-dd'T'HH:mm:ss with no zone suffix, and
        // Locale.ENGLISH keeps the output independent of the device locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        TrackingFacade.trackEventWithParams(
            eventName = "First App Launch",
            props = mapOf(
                "First App Open Datetime" to dateFormat.format(Date())
            ),
            options = homeScreenTelemetry.logConfig
        )
    }
}
