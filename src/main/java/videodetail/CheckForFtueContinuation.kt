/*
 * Waits six seconds, then shows the scroll FTUE if the use case allows it.
 */
package videodetail

import event.Event
import app.update.unwrap
import kotlinx.coroutines.delay

internal suspend fun CheckForFtueContinuation(
    viewModel: VideoDetailViewModel
) {
    delay(6000)
    // A null unwrapped result counts as false; ftueVisible is only ever set to true here.
    val canShow = viewModel.showScrollFtueUseCase(Unit).unwrap() ?: false
    if (canShow) {
        viewModel.ftueVisible.value = Event(true)
    }
}
