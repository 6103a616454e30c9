/*
 * After a five-second delay, runs the FTUE check and posts a one-shot sound-toggle event when the
 * unwrapped status is true.
 */
package videofeed.player

import event.Event
import kotlinx.coroutines.delay
import app.update.ResultUnwrapper

class CheckForFtueCoroutine(private val viewModel: VideoFeedViewModel) {
    suspend fun execute() {
        delay(5000L)
        val result = viewModel.showVideoFeedScrollFtueUseCase.invoke(Unit)

        val ftueStatus = ResultUnwrapper.unwrap(result)
        if (ftueStatus == true) {
            viewModel.soundToggleEvent.value = Event(true)
        }
    }
}
