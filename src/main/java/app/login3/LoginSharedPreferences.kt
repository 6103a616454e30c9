/*
 * The login state kept in the login preferences file: whether the user is logged in, the mobile
 * number (msisdn) they logged in with, the country-code list's version and icon base URL, and the
 * device's local UUID. msisdn and msisdnPref are two names for the one stored number.
 */
package app.login3

import android.app.Application
import preferences.BasePreferences
import preferences.PreferenceKey
import preferences.SharedPrefFiles

class LoginSharedPreferences(application: Application) :
    BasePreferences<LoginSharedPreferences.LoginKey>(application, SharedPrefFiles.LoginPreferences) {

    enum class LoginKey(override val key: String) : PreferenceKey {
        IS_LOGGED_IN("is_logged_in"),
        MSISDN("msisdn"),
        COUNTRY_ICON_BASE_URL("country_icon_base_url"),
        COUNTRY_CODE_VERSION("country_code_version"),
        LOCAL_UUID("local_uuid"),
        USER("user"),
    }

    private val msisdnSetting = stringPref(LoginKey.MSISDN, null)

    var isLoggedInPref by booleanPref(LoginKey.IS_LOGGED_IN, false)
    var msisdnPref by msisdnSetting
    var msisdn by msisdnSetting
    var countryIconBaseUrlPref by stringPref(LoginKey.COUNTRY_ICON_BASE_URL, null)
    var countryCodeVersionPref by intPref(LoginKey.COUNTRY_CODE_VERSION, 0)
    var localUuidPref by stringPref(LoginKey.LOCAL_UUID, null)
    var userPref by stringPref(LoginKey.USER, null)
}
