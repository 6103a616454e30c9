/*
 * Declares the two stored keys, database id and first-install time, each returned by getKey.
 */
package app.installation

import preferences.PreferenceKey

enum class PrefKey(@JvmField val key: String) : PreferenceKey {
    DB_ID("t_dbId"),
    FIRST_INSTALL_TIME("t_firstInstallDate");

    override fun getKey(): String {
        return this.key
    }
}
