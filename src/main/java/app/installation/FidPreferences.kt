/*
 * Exposes the database id and first-install time as string preferences, defaulting to "-100" and
 * to null when unset.
 */
package app.installation

import android.content.Context
import preferences.BasePreferences

class FidPreferences
constructor(
    context: Context
) : BasePreferences<PrefKey>(context, 11) {

    val dbId by stringPref(key = PrefKey.DB_ID, defaultValue = "-100")

    val firstInstallTime by stringPref(key = PrefKey.FIRST_INSTALL_TIME, defaultValue = null)

}
