/*
 * Bundles an auth preference holder, the user preferences and a JSON parser that accepts lenient
 * syntax and skips unknown keys.
 */
package app.onboarding

import kotlinx.serialization.json.Json
import onboard.data.UserPreferences
import preferences.AuthPreferences
import dagger.Lazy

class OnboardingConfig(
    val encryptedSharedPreferences: Lazy<AuthPreferences>,
    val onboardingSharedPreferences: UserPreferences,
) {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
