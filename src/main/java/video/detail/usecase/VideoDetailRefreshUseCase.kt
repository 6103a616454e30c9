/*
 * Refreshes video detail data for one source. It first asks the local data source whether that
 * source id may be refreshed and skips the refresh call when it may not.
 */
package video.detail.usecase

import app.domain.usecase.SuspendUseCase

import kotlinx.coroutines.CoroutineDispatcher

import launchsource.LaunchSource

import network.datasources.asSuspended

import videodetail.repository.VideoDetailRefreshDetailCall
import videodetail.repository.VideoDetailRepository

/**
 * @property videoDetailRepository [VideoDetailRepository]
 */
class VideoDetailRefreshUseCase(
    private val videoDetailRepository: VideoDetailRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<VideoDetailRefreshUseCase.Params, Unit>(coroutineDispatcher) {
    /**
     * sourceId is checked by canRefresh and also passed to the refresh call, together with
     * sourceType.
     */
    data class Params(
        val sourceId: Long,
        val sourceType: LaunchSource
    )

    override suspend fun execute(params: Params) {
        val canRefresh = videoDetailRepository.localDataSource.canRefresh(params.sourceId)
        /**
         * Returning early makes no request and leaves existing local data as it is.
         */
        if (!canRefresh) return
        /**
         * The refresh goes through asSuspended, given a VideoDetailRefreshDetailCall built from
         * the repository, source id and launch source.
         */
        VideoDetailRefreshDetailCall(
                videoDetailRepository,
                params.sourceId,
                params.sourceType
            ).asSuspended()
    }
}
