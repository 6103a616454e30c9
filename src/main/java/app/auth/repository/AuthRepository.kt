/*
 * Holds the local config and remote API used for authentication, and stores the uid. saveUid
 * writes the new uid and notifies every listener with the old and new values only when it differs.
 */
package app.auth.repository

import app.onboarding.OnboardingConfig
import auth.AuthApiHolder
import auth3.AuthUidChangeObserver
import com.valbeto.libraries.core.network.authentication.models.CountryData

class AuthRepository(
    val authLocalDataSource: OnboardingConfig,
    val authRemoteDataSource: AuthApiHolder,
) {

    val listeners = ArrayList<AuthUidChangeObserver>()

    suspend fun saveUid(uid: String?) {
        val currentUid = authLocalDataSource.encryptedSharedPreferences.get().uid
        authLocalDataSource.encryptedSharedPreferences.get().uid = uid
        if (currentUid != uid) {
            listeners.forEach { it.onAuthUidChanged(currentUid, uid) }
        }
    }

    fun getUid(): String? = authLocalDataSource.encryptedSharedPreferences.get().uid

    fun getAuthToken(): String? = authLocalDataSource.encryptedSharedPreferences.get().authToken

    fun getRefreshToken(): String? = authLocalDataSource.encryptedSharedPreferences.get().refreshToken

    fun saveAuthToken(authToken: String?) {
        authLocalDataSource.encryptedSharedPreferences.get().authToken = authToken
    }

    fun saveRefreshToken(refreshToken: String?) {
        authLocalDataSource.encryptedSharedPreferences.get().refreshToken = refreshToken
    }

    /**
     * Kept as JSON in the onboarding preferences, where OnboardLocalDataSource reads it back.
     */
    fun saveCountryData(country: CountryData?) {
        authLocalDataSource.onboardingSharedPreferences.countryData =
            country?.let { authLocalDataSource.json.encodeToString(CountryData.serializer(), it) }
    }
}
