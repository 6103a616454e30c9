/*
 * Returns the showScrollFtue flag stored in the repository's FTUE preferences, the flag that
 * MarkScrollFtueUseCase sets to false.
 */
package video.detail.usecase

import app.domain.usecase.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

import videodetail.repository.VideoDetailRepository

class IsVideoDetailViewedUseCase(
    private val videoDetailRepository: VideoDetailRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(params: Unit): Boolean {
        // Returns the stored value as it is, so this yields false after MarkScrollFtueUseCase has
        // run.
        return videoDetailRepository.ftueLocalDataSource.sharedPreferences.showVideoDetailScrollFtue
    }
}
