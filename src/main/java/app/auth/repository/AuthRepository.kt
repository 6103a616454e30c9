/*
 * Holds the local config and remote API used for authentication, and stores the uid. saveUid
 * writes the new uid and notifies every listener with the old and new values only when it differs.
 */
package app.auth.repository

import app.onboarding.OnboardingConfig
import auth.AuthApiHolder
import auth3.AuthUidChangeObserver

class AuthRepository(
    val authLocalDataSource: OnboardingConfig,
    val authRemoteDataSource: AuthApiHolder,
) {

    val listeners = ArrayList<AuthUidChangeObserver>()

    suspend fun saveUid(uid: String) {
        val currentUid = authLocalDataSource.encryptedSharedPreferences.get().uid
        authLocalDataSource.encryptedSharedPreferences.get().uid = uid
        if (currentUid != uid) {
            listeners.forEach { it.onAuthUidChanged(currentUid, uid) }
        }
    }
}
