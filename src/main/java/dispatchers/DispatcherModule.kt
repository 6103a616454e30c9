/*
 * The module of the core component's in-memory session objects: the seen-id deduper of the feed's
 * session telemetry and the widget session's sync state.
 */
package dispatchers

import app.sync.state.SyncState
import tracking.dedupe.IdDeduper

class DispatcherModule {
    fun provideIdDeduper(): IdDeduper = IdDeduper()

    fun provideSyncState(): SyncState = SyncState()
}
