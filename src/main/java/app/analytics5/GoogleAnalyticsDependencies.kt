/*
 * Groups the analytics and onboarding preference holders that analytics classes read.
 */
package app.analytics5

import onboard.data.UserPreferences
import vu.a_2

class GoogleAnalyticsDependencies (
    val googleAnalyticsPreference: a_2<GoogleAnalyticsPreference>,
    val onboardingSharedPreferences: a_2<UserPreferences>
)
