/*
 * Sets showScrollFtue to false in the repository's FTUE preferences. IsVideoDetailViewedUseCase
 * later reads that same flag.
 */
package video.detail.usecase

import app.domain.usecase.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

import videodetail.repository.VideoDetailRepository

class MarkScrollFtueUseCase(
    private val videoDetailRepository: VideoDetailRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(params: Unit) {
        // Repeated calls change nothing further, because the flag simply stays false.
        videoDetailRepository.ftueLocalDataSource.sharedPreferences.showVideoDetailScrollFtue = false
    }
}
