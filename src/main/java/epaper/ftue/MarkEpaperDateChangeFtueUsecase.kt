/*
 * Records that the e-paper date-change ftue has been displayed by setting its preference flag to
 * true; repeated calls simply leave it true.
 */
package epaper.ftue

import kotlinx.coroutines.CoroutineDispatcher
import app.epaper.repository.EpaperDataSources
import app.domain.usecase.SuspendUseCase

class MarkEpaperDateChangeFtueUsecase(
  private val epaperRepository: EpaperDataSources,
  coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(coroutineDispatcher) {

  override suspend fun execute(parameters: Unit) {
    epaperRepository.ftueLocalDataSource.preferences.hasDisplayedEpaperDateChangeFtue = true
  }
}
