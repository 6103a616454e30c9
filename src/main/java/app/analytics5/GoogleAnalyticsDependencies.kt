/*
 * Groups the analytics and onboarding preference holders that analytics classes read.
 */
package app.analytics5

import onboard.data.UserPreferences
import dagger.Lazy

class GoogleAnalyticsDependencies (
    val googleAnalyticsPreference: Lazy<GoogleAnalyticsPreference>,
    val onboardingSharedPreferences: Lazy<UserPreferences>
)
