/*
 * Asks the video detail repository's local data source to shuffle its contents. It takes no input
 * and returns nothing.
 */
package video.detail.usecase

import app.domain.usecase.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

import videodetail.repository.VideoDetailRepository

/**
 * @property videoDetailRepository [VideoDetailRepository]
 */
class ShuffleVideoDetailUseCase(
    private val videoDetailRepository: VideoDetailRepository, dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(params: Unit) {
        // Delegates entirely to localDataSource.shuffle(), and this use case adds no checks of its
        // own.
        videoDetailRepository.localDataSource.shuffle()
    }
}
