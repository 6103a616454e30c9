/*
 * Read and write helpers over the onboarding preferences, each reaching the preferences through
 * get() on every call. The class also exposes the dispatcher that callers switch to for
 * session-count access.
 */
package onboard.data

import com.valbeto.libraries.core.network.authentication.models.CountryData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import dagger.Lazy

class OnboardLocalDataSource
    constructor(
        val onboardingPreferences: Lazy<UserPreferences>,
        val dispatcher: CoroutineDispatcher,
    ) {
        // ignoreUnknownKeys is not set, so stored country JSON with an extra field throws on
        // decoding instead of being read.
        val json =
            Json {
                isLenient = true
                coerceInputValues = true
            }

        fun getCountryData(): CountryData? {
            val storedCountryData = onboardingPreferences.get().countryData
            // Returns null when no country data is stored; otherwise the stored string is decoded
            // as CountryData JSON.
            return storedCountryData?.let { json.decodeFromString(CountryData.serializer(), it) }
        }

        /** The stored value under the key, then each change of it */
        fun getData(key: OnboardingKey): Flow<CountryData?> = CountryDataFlow(this, key, this).asFlow()

        fun getNewVariantInstallTime(): Long? = onboardingPreferences.get().newVariantInstallTime

        fun getSessionCount(): Long = onboardingPreferences.get().sessionCount

        fun isOnBoardingCompleted(): Boolean? = onboardingPreferences.get().onBoardingDone

        fun isUserUpgraded(): Boolean = onboardingPreferences.get().userUpgradedForLocation

        fun isOnboardingDone(): Boolean = onboardingPreferences.get().onBoardingDone == true

        fun completeOnboarding() {
            onboardingPreferences.get().onBoardingDone = true
        }

        fun clearUserUpgraded() {
            onboardingPreferences.get().userUpgradedForLocation = false
        }
    }
