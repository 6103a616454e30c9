/*
 * Bundles what startup needs: login and onboarding preferences, app info and the country-code DAO,
 * plus one shared Json parser built with the instance.
 */
package app.startup

import app.countrycode.room.CountryCodeDao
import app.login3.LoginSharedPreferences
import appinfo.IApp
import kotlinx.serialization.json.Json
import onboard.data.UserPreferences
import dagger.Lazy

class StartupDependencies(
    val loginSharedPreferences: Lazy<LoginSharedPreferences>,
    val onboardingSharedPreferences: UserPreferences,
    val appInfo: IApp<String, Int, Boolean, Float>,
    val countryCodeDao: CountryCodeDao,
) {
    /**
     * Parsing is lenient and skips unknown keys, so extra fields in the input do not make decoding
     * fail.
     */
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
