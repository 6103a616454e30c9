/*
 * Collects the session's playerSpeed flow until it completes or the calling coroutine is
 * cancelled. A collector wraps each value as a Float event and writes it into the view model's
 * scrollProgress.
 */
package videodetail

import event.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes player speed changes and posts each new speed as an event.
 */
class SetPlayerSpeedObserver(private val viewModel: VideoDetailViewModel) {
    suspend operator fun invoke(): Nothing =
        viewModel.videoAppSessionProps.playerSpeed.collect(PlayerSpeedCollector(viewModel))

    class PlayerSpeedCollector<T>(private val viewModel: VideoDetailViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast to Number throws on a non-numeric value. For example, 2 becomes
            // Event(2.0f).
            viewModel.scrollProgress.value = Event((value as Number).toFloat())
        }
    }
}
