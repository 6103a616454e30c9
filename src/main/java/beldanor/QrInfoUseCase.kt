/*
 * Use case that loads the QR info list through QrInfoNetworkBoundResource, which is built on the
 * repository, and turns each item into a UI QrInfo.
 */
package beldanor

import app.domain.usecase.FlowUseCase
import app.network.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import beldanor.data.QrInfoNetworkBoundResource
import beldanor.data.QrScanRepository as BeldaNorRepository
import com.valbeto.features.beldanor.ui.QrInfo

class QrInfoUseCase(
  private val qrScanRepository: BeldaNorRepository,
  dispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, List<QrInfo>>(dispatcher) {
  override fun execute(parameters: Unit): Flow<Result<List<QrInfo>>> {
    // Each execute call builds a new resource. The lambda given to mapSuccess rebuilds the list
    // positionally as id, imageUrl, title, subTitle.
    return QrInfoNetworkBoundResource(qrScanRepository).asFlow().map { result ->
      result.mapOrError { list ->
        list.map { item ->
          QrInfo(
            item.id,
            item.imgUrl,
            item.title,
            item.subTitle,
          )
        }
      }
    }
  }
}
