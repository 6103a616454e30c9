/*
 * Three nullable string entries in the auth preferences file, each null until first stored.
 */
package preferences

import android.app.Application

class AuthPreferences(
    application: Application
) : BasePreferences<AuthKey>(application, SharedPrefFiles.AuthPreferences) {
    var authToken by stringPref(AuthKey.AUTH_TOKEN, null)
    var refreshToken by stringPref(AuthKey.REFRESH_TOKEN, null)
    var uid by stringPref(AuthKey.UID, null)
}
