/*
 * Hands the e-paper preferences (the stored city-edition version) to the e-paper data sources,
 * opened on first use.
 */
package app.epaper

import app.epaper.prefs.EpaperPrefsStore
import dagger.Lazy

class EpaperPreferencesHolder(val epaperPreferences: Lazy<EpaperPrefsStore>)
