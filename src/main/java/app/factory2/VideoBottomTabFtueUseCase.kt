/*
 * Reports whether the video bottom tab first-time experience still needs showing, from one stored
 * preference.
 */
package app.factory2

import app.domain.usecase.SuspendUseCase
import app.repo.HomeDataSources
import kotlinx.coroutines.CoroutineDispatcher

/**
 * UseCase to check if the Video Bottom Tab FTUE should be displayed.
 */
class VideoBottomTabFtueUseCase(
    private val repository: HomeDataSources,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {
    /**
     * True only while hasDisplayedVideoFtue is false.
     */
    override suspend fun execute(parameters: Unit): Boolean =
        !repository.ftueLocalDataSource.ftueSharedPreferences.hasDisplayedVideoFtue
}
