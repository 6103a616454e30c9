/*
 * Exposes the reader's article font size and dark mode as integer preferences on BasePreferences,
 * each stored under its Key string and defaulting to 1.
 */
package app.settings2

import android.app.Application
import preferences.BasePreferences
import preferences.PreferenceKey

class ReaderSettings(application: Application) :
    BasePreferences<ReaderSettings.Key>(application, 18) {

    var articleFontSize: Int by intPref(Key.ARTICLE_FONT_SIZE, 1)
    var darkMode: Int by intPref(Key.DARK_MODE, 1)


    enum class Key(override val key: String) : PreferenceKey {
        ARTICLE_FONT_SIZE("article_font_size"),
        DARK_MODE("dark_mode")
    }
}
