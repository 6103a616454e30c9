/*
 * Returns the persisted showVideoFeedScrollFtue flag, which reads false once
 * MarkVideoFeedScrollFtueUseCase has run.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.prefetch.VideoFeedRepository
import kotlinx.coroutines.CoroutineDispatcher

class ReadScrollFtueFlagUseCase(val videoFeedRepository: VideoFeedRepository, dispatcher: CoroutineDispatcher) : SuspendUseCase<Unit, Boolean>(dispatcher) {
    override suspend fun execute(input: Unit): Boolean {
        return videoFeedRepository.ftueLocalDataSource.sharedPreferences.showVideoFeedScrollFtue
    }
}
