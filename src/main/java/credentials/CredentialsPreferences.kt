/*
 * Typed string preferences for the user id and signed auth token over BasePreferences, both
 * defaulting to null.
 */
package credentials

import android.app.Application
import preferences.BasePreferences

class CredentialsPreferences(application: Application) :
    BasePreferences<CredentialsKey>(
        application = application,
        fileNameRes = 21,
    ) {
    var uid by stringPref(CredentialsKey.UID, null)
    var signedAuthToken by stringPref(CredentialsKey.SIGNED_AUTH_TOKEN, null)
}
