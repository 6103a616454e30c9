/*
 * Use case that requests the scan result for the scanned text through QrScanResultResource, then
 * hands that flow to ScanRewardFlow for conversion.
 */
package beldanor

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import beldanor.data.QrScanResultResource
import beldanor.data.QrScanRepository as BeldaNorRepository
import com.valbeto.features.beldanor.domain.QrScanData
import com.valbeto.features.beldanor.domain.QrScanReward

class QrScannerResultUseCase(
  val qrScanRepository: BeldaNorRepository,
  dispatcher: CoroutineDispatcher,
) : FlowUseCase<QrScanData, QrScanReward>(dispatcher) {

  override fun execute(parameters: QrScanData): Flow<Result<QrScanReward>> {
    // Passing this lets ScanRewardFlow's collector read qrScanRepository, which is why that
    // property is public. A new resource is built on each call.
    return ScanRewardFlow(
      QrScanResultResource(qrScanRepository, parameters.text).asFlow(),
      this,
    )
  }
}
