/*
 * Invokes the scroll-FTUE marking use case once, ignoring its result.
 */
package videofeed.player

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MarkScrollFtueVisibleCoroutine(private val viewModel: VideoFeedViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the screen's click and observer dispatchers launch it in */
    constructor(viewModel: VideoFeedViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.markVideoFeedScrollFtueUseCase.invoke(Unit)
    }
}
