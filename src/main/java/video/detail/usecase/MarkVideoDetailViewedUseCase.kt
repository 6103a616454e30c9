/*
 * Records a story's viewed state through the repository's viewedStoryDataSource, passing the Param
 * fields on unchanged.
 */
package video.detail.usecase

import app.domain.usecase.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

import videodetail.repository.VideoDetailRepository

class MarkVideoDetailViewedUseCase(
    private val videoDetailRepository: VideoDetailRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<MarkVideoDetailViewedUseCase.Param, Unit>(dispatcher) {

    /**
     * viewed defaults to true, so marking a story viewed needs only storyId and
     * lastModifiedTimeStamp. lastModifiedTimeStamp may be null. Pass viewed = false explicitly
     * otherwise.
     */
    data class Param(
        val storyId: Long,
        val viewed: Boolean = true,
        val lastModifiedTimeStamp: Long?
    )

    override suspend fun execute(params: Param) {
        videoDetailRepository.viewedStoryDataSource.insertViewed(
            params.storyId,
            params.viewed,
            params.lastModifiedTimeStamp
        )
    }
}
