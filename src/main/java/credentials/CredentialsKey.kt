/*
 * Preference keys under which the user id and signed auth token are stored.
 */
package credentials

import preferences.PreferenceKey

enum class CredentialsKey(override val key: String) : PreferenceKey {
    UID("uid"),
    SIGNED_AUTH_TOKEN("signed_auth_token"),
}
