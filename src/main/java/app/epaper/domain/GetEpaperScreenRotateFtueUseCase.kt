/*
 * Decides whether the screen-rotate FTUE is due. A one-shot flow reads a stored flag and emits a
 * single FtueStep, which FtueStateFlow then wraps in Result.Success.
 */
package app.epaper.domain

import app.domain.usecase.FlowUseCase
import app.epaper.imagedownload.FtueStep
import app.epaper.imagerequest.EpaperRepository
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Get ftue status for epaper screen rotate
 */
class GetEpaperScreenRotateFtueUseCase(
    private val epaperRepository: EpaperRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, FtueStep>(
        coroutineDispatcher,
    ) {
    override fun execute(parameters: Unit): Flow<Result.Success<FtueStep>> =
        FtueStateFlow(
            flow<FtueStep> {
                // The preference is read when the flow is collected, not when execute is called,
                // so each collection sees the current value.
                val hasDisplayedEpaperScreenRotateFtue =
                    epaperRepository.ftueLocalDataSource.ftueSharedPreferences.hasDisplayedEpaperScreenRotateFtue
                // A stored true means the FTUE was already shown, giving FTUE_NONE, and false
                // gives FTUE_SCREEN_ROTATE. Nothing here sets the flag.
                if (hasDisplayedEpaperScreenRotateFtue) {
                    emit(FtueStep.FTUE_NONE)
                } else {
                    emit(FtueStep.FTUE_SCREEN_ROTATE)
                }
            },
        )
}
