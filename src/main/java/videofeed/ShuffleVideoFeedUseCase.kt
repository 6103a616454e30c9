/*
 * Calls shuffle on the repository's persistent data source on the use case dispatcher; it ignores
 * the Unit input and returns nothing.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.prefetch.VideoFeedRepository
import kotlinx.coroutines.CoroutineDispatcher

class ShuffleVideoFeedUseCase(private val videoFeedRepository: VideoFeedRepository, dispatcher: CoroutineDispatcher) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(input: Unit) {
        videoFeedRepository.persistentDataSource.shuffle()
    }
}
