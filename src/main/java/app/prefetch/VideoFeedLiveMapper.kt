/*
 * Maps a Unit trigger to LiveData by wrapping the repository's RefreshResource flow in
 * RefreshResourceFlow, so each apply builds a new chain.
 */
package app.prefetch

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.paging.RefreshEventData

class VideoFeedLiveMapper(val repository: VideoFeedRepository): Function<Unit,LiveData<RefreshEventData>> {
    override fun apply(input: Unit): LiveData<RefreshEventData> {
         return (RefreshResourceFlow(RefreshResource(repository).asFlow()).asLiveData())
    }
}
