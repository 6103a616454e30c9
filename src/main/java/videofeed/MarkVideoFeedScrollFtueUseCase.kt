/*
 * Sets the persisted showVideoFeedScrollFtue flag to false, so ReadScrollFtueFlagUseCase returns
 * false on every read after this runs.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.prefetch.VideoFeedRepository
import kotlinx.coroutines.CoroutineDispatcher

class MarkVideoFeedScrollFtueUseCase(private val videoFeedRepository: VideoFeedRepository, dispatcher: CoroutineDispatcher) : SuspendUseCase<Unit, Unit>(dispatcher) {

    override suspend fun execute(input: Unit) {
        videoFeedRepository.ftueLocalDataSource.sharedPreferences.showVideoFeedScrollFtue = false
    }
}
