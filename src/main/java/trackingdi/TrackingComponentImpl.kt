/*
 * The tracking component that the Application builds at start on the core component: it gives
 * the tracking trigger its data source, the onboarding preferences, and through the core component
 * the key-value store and the auth repository.
 */
package trackingdi

import appcontext.ContextModule
import common.CommonModule
import core.CoreComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import onboard.data.UserPreferences

class TrackingComponentImpl(
    val contextModule: ContextModule,
    val coreComponent: CoreComponent,
    val commonModule: CommonModule,
) {
    val onboardingPreferencesProvider: Provider<UserPreferences> = Provider { coreComponent.provideOnboardSharedPreference() }

    val trackingDataSourceProvider: Provider<UserPreferences> = DoubleCheck.provider(onboardingPreferencesProvider)
}
