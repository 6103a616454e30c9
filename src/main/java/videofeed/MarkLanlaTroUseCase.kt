/*
 * Records a story's viewed state in the repository's viewed data source, passing the id, flag and
 * timestamp through unchanged.
 */
package videofeed

import app.domain.usecase.SuspendUseCase
import app.prefetch.VideoFeedRepository
import kotlinx.coroutines.CoroutineDispatcher

class MarkLanlaTroUseCase(private val videoFeedRepository: VideoFeedRepository, dispatcher: CoroutineDispatcher) : SuspendUseCase<MarkLanlaTroUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(input: Param) {
        videoFeedRepository.viewedLocalDataSource.insertViewed(input.storyId, input.viewed, input.lastModifiedTimeStamp)
    }

    /**
     * viewed defaults to true, so a caller marking a story as seen only supplies storyId and a
     * lastModifiedTimeStamp, which may be null.
     */
    data class Param(val storyId: Long, val viewed: Boolean = true, val lastModifiedTimeStamp: Long?)
}
