/*
 * Returns the isEndReached flag from the video detail repository's local preferences. It takes no
 * input and passes the dispatcher to its SuspendUseCase base.
 */
package video.detail.usecase

import app.domain.usecase.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

import videodetail.repository.VideoDetailRepository

class IsScrollFtueShownUseCase(
    private val videoDetailRepository: VideoDetailRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
    override suspend fun execute(params: Unit): Boolean {
        // This reads localDataSource preferences, not the FTUE preferences that
        // MarkScrollFtueUseCase writes.
        return videoDetailRepository.localDataSource.preferences.isEndReached
    }
}
