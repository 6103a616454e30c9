/*
 * Keys for the auth preferences file, mapped to short stored names.
 */
package preferences

enum class AuthKey(override val key: String) : PreferenceKey {
    AUTH_TOKEN("au_tk"),
    REFRESH_TOKEN("ref_tk"),
    UID("uid"),
}
