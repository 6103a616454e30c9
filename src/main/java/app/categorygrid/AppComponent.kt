/*
 * The component DayEventTracking builds for itself: its tracking preferences, and the onboarding
 * preferences and dispatcher of the core component.
 */
package app.categorygrid

import app.provider.ContextWrapper
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import javax.inject.Provider
import onboard.data.UserPreferences
import prefs.TrackingPreferences

class AppComponent(
    contextWrapper: ContextWrapper,
    val coreComponent: app.di4.AppComponent,
    @Suppress("UNUSED_PARAMETER") coroutinesModule: CoroutinesModule,
) {
    val trackingSharedPreferencesProvider: Provider<TrackingPreferences> =
        DoubleCheck.provider(Provider { TrackingPreferences(contextWrapper.context) })

    val onboardingPreferencesProvider: Provider<UserPreferences> = Provider { coreComponent.getGateway() }
}
