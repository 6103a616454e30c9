/*
 * Gives the stored signed auth token, read from CredentialsPreferences on every call.
 */
package credentials

import vu.a_2

class AuthTokenStore
    constructor(
        private val credentialsPreferences: a_2<CredentialsPreferences>,
    ) {
        fun getSignedAuthToken(): String? = credentialsPreferences.get().signedAuthToken
    }
