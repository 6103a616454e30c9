/*
 * Maps a Unit trigger to LiveData by wrapping the repository's RefreshResource flow in
 * LoadStateMapper, so each apply builds a new chain of the refresh's network states.
 */
package app.prefetch

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.network.result.NetworkStateData

class VideoFeedLiveMapper(val repository: VideoFeedRepository): Function<Unit,LiveData<NetworkStateData>> {
    override fun apply(input: Unit): LiveData<NetworkStateData> {
         return (LoadStateMapper(RefreshResource(repository).asFlow()).asLiveData())
    }
}
