/*
 * Exposes the stored user id and adds the given observer to the repository's listeners each time
 * one is constructed.
 */
package auth3

import androidx.annotation.RestrictTo
import app.auth.repository.AuthRepository

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AuthUidProvider(
    private val authRepository: AuthRepository,
    authUidChangeObserver: AuthUidChangeObserver
) {
    init {
        authRepository.listeners.add(authUidChangeObserver)
    }

    fun getUid(): String? = authRepository.getUid()
}
