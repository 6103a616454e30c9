/*
 * Gives the stored signed auth token, read from CredentialsPreferences on every call.
 */
package credentials

import dagger.Lazy

class AuthTokenStore
    constructor(
        val credentialsPreferences: Lazy<CredentialsPreferences>,
    ) {
        fun getSignedAuthToken(): String? = credentialsPreferences.get().signedAuthToken

        fun saveEncryptedAuthToken(token: String) {
            credentialsPreferences.get().signedAuthToken = token
        }
    }
