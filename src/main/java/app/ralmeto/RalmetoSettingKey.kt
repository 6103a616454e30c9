/*
 * Preference key naming where the ralmeto page head value is stored.
 */
package app.ralmeto

import preferences.PreferenceKey

enum class RalmetoSettingKey(
    override val key: String,
) : PreferenceKey {
    RALMETO_PAGE_HEAD("ralmeto_page_head"),
}
