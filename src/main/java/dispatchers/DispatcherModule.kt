/*
 * The module of the core component's in-memory session objects: the seen-id deduper of the feed's
 * session telemetry, the widget session's sync state, the rewards session flags, the text scale and
 * the e-paper city version.
 */
package dispatchers

import app.epaper.prefs.EpaperCityVersionHolder
import app.sync.state.SyncState
import settings.PrefsStore
import tracking.dedupe.IdDeduper
import ui.textscale.TextScaleState

class DispatcherModule {
    fun provideIdDeduper(): IdDeduper = IdDeduper()

    fun provideSyncState(): SyncState = SyncState()

    fun providePrefsStore(): PrefsStore = PrefsStore()

    fun provideTextScaleState(): TextScaleState = TextScaleState()

    fun provideEpaperCityVersionHolder(): EpaperCityVersionHolder = EpaperCityVersionHolder()
}
