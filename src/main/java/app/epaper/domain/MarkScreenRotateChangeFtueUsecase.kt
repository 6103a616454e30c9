/*
 * Records that the e-paper screen-rotate ftue has been shown by setting a flag in the ftue
 * preferences, reached through the repository.
 */
package app.epaper.domain

import app.domain.usecase.SuspendUseCase
import app.epaper.imagerequest.EpaperRepository
import kotlinx.coroutines.CoroutineDispatcher

class MarkScreenRotateChangeFtueUsecase(
  private val epaperEditionRepository: EpaperRepository,
  coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Unit>(coroutineDispatcher) {

  /**
   * This only ever sets the flag to true and nothing here clears it, so repeated calls leave the
   * same state.
   */
  override suspend fun execute(parameters: Unit) {
    epaperEditionRepository.ftueLocalDataSource.ftueSharedPreferences.hasDisplayedEpaperScreenRotateFtue = true
  }
}
