/*
 * Flow use case that picks which epaper first-time step to show from two stored preference flags,
 * then emits that single step as Result.Success.
 */
package epaper.ftue

import app.domain.usecase.FlowUseCase
import app.epaper.repository.EpaperDataSources
import app.network.result.Result
import epaper.viewmodel.FtueStep
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetEpaperDataChangeFtueUsecase(
        private val epaperRepository: EpaperDataSources,
        coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, FtueStep>(coroutineDispatcher) {



    override fun execute(parameters: Unit): Flow<Result<FtueStep>> = EpaperDataChangeFtueFlow(
            upstream = flow {
                // This holds hasDisplayedEpaperCityFtue, so true means the city step has already
                // been shown.
                val isFirstTimeUser = epaperRepository.ftueLocalDataSource.preferences.hasDisplayedEpaperCityFtue


                // The date-change flag is only read once the city step has been shown.
                val step = when {
                    // While the city step has not been shown, it comes first whatever the date
                    // flag says.
                    !isFirstTimeUser -> FtueStep.FTUE_CITY
                    epaperRepository.ftueLocalDataSource.preferences.hasDisplayedEpaperDateChangeFtue -> FtueStep.FTUE_NONE
                    else -> FtueStep.FTUE_DATE
                }



                // Emits exactly one step, after which the flow completes.
                emit(
                    step
                )
            }

    )
}
