/*
 * Turns a trigger value into LiveData of refresh network state by wrapping a
 * VideoDetailRefreshCall flow in MappedRefreshFlow.
 */
package videodetail.repository

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.network.result.NetworkStateData
import launchsource.LaunchSource

class LiveDataMapper<I, O>(
    private val repository: VideoDetailRepository,
    private val timestamp: Long,
    private val feedType: LaunchSource
) : Function<Unit?, LiveData<NetworkStateData>> {
    /**
     * The input is ignored, and every call builds a fresh refresh call from the stored timestamp
     * and feed type.
     */
    override fun apply(input: Unit?): LiveData<NetworkStateData> {
        return MappedRefreshFlow(
            VideoDetailRefreshCall(
                repository,
                timestamp,
                feedType
            ).asFlow()
        ).asLiveData()
    }
}
