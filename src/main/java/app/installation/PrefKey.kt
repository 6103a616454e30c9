/*
 * Declares the two stored keys, database id and first-install time, each named by key.
 */
package app.installation

import preferences.PreferenceKey

enum class PrefKey(override val key: String) : PreferenceKey {
    DB_ID("t_dbId"),
    FIRST_INSTALL_TIME("t_firstInstallDate");
}
