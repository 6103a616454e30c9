/*
 * Use case that returns the repository's title flow wrapped in QrInfoTitleFlow; the Unit parameter
 * is ignored.
 */
package beldanor

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import beldanor.data.QrScanRepository as BeldaNorRepository

class QrInfoTitleUseCase(
  private val qrScanRepository: BeldaNorRepository,
  dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, String>(dispatcher) {
  override fun execute(parameters: Unit): Flow<Result<String>> {
    return QrInfoTitleFlow(
      qrScanRepository.qrInfoTitle(),
    )
  }
}
