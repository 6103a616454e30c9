/*
 * Bundles an auth preference holder, the user preferences and a JSON parser that accepts lenient
 * syntax and skips unknown keys.
 */
package app.onboarding

import kotlinx.serialization.json.Json
import onboard.data.UserPreferences
import preferences.AuthPreferences
import vu.a_2

class OnboardingConfig(
    val encryptedSharedPreferences: a_2<AuthPreferences>,
    val onboardingSharedPreferences: UserPreferences,
) {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
