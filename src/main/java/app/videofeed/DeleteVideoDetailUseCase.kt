/*
 * Clears the stored video detail through the repository's local DAO. It is a suspend use case that
 * takes and returns Unit, and it runs on the dispatcher given to its base class.
 */
package app.videofeed

import app.domain.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher
import videodetail.repository.VideoDetailRepository

internal class DeleteVideoDetailUseCase (
    private val repository: VideoDetailRepository,
    defaultDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(defaultDispatcher) {

    override suspend fun execute(parameters: Unit) {
        repository.localDataSource.videoDetailDao.deleteAllVideoData()
    }
}
