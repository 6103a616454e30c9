/*
 * Republishes every value of the session's player-speed flow as a Float event on playbackSpeed.
 */
package videofeed.player

import event.Event

class SetPlayerSpeedObserverCoroutine(private val viewModel: VideoFeedViewModel) {
    suspend fun execute() {
        // collect suspends until the flow ends, so execute keeps running while the flow stays
        // open.
        viewModel.videoAppSessionProps.playerSpeed.collect(PlayerSpeedCollector(viewModel))
    }

    class PlayerSpeedCollector(private val viewModel: VideoFeedViewModel) : kotlinx.coroutines.flow.FlowCollector<Number> {
        override suspend fun emit(value: Number) {
            viewModel.playbackSpeed.value = Event(value.toFloat())
        }
    }
}
