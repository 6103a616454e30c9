/*
 * Turns each scan result from upstream into a QrScanReward for the downstream collector. When a
 * result carries rajyaSaharCities, the entries are first split into state and city rows and saved
 * through the repository's cityDao. Collecting this flow therefore writes to the database as a
 * side effect. The use case is held only to reach its repository.
 */
package beldanor

import app.network.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.valbeto.features.beldanor.data.QrScanResult
import com.valbeto.features.beldanor.data.STATUS
import com.valbeto.features.beldanor.domain.QrScanReward
import com.valbeto.libraries.actions.ActionTarget
import com.valbeto.libraries.actions.data.QrResultAction
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity

internal class ScanRewardFlow(
  private val upstream: Flow<Result<QrScanResult>>,
  private val useCase: QrScannerResultUseCase,
) : Flow<Result<QrScanReward>> {

  /** Override that just creates the FlowCollector(Collector) with the upstream ones */
  override suspend fun collect(collector: FlowCollector<Result<QrScanReward>>) {
    upstream.collect(Collector(collector, useCase))
  }

  /** Custom collector to transform emitted data */
  internal class Collector(
    private val downstream: FlowCollector<Result<QrScanReward>>,
    private val useCase: QrScannerResultUseCase
  ) : FlowCollector<Result<QrScanResult>> {
    override suspend fun emit(value: Result<QrScanResult>) {
      downstream.emit(
        value.mapOrError { it: QrScanResult ->
          val repo = useCase.qrScanRepository

          // When this is null, nothing is saved, but the reward is still built.
          val rajyaSaharCities = it.rajyaSaharCities
          if (rajyaSaharCities != null) {
            val cities: ArrayList<CityDataEntity> = arrayListOf()
            val rajyas: ArrayList<RajyaDataEntity> = arrayListOf()
            // Each entry lands in exactly one list. Section 1 entries become state rows and all
            // others become city rows, so sections 1, 2, 1 give two states and one city.
            rajyaSaharCities.cities.map {
              val citySelected = it.selected
              if (it.section == 1) {
                // The selected flag fills both selected and isActive, and cityCount is stored as
                // priority.
                rajyas.add(
                    RajyaDataEntity(
                        id = it.id,
                        dispName = it.dispName,
                        engName = it.engName,
                        position = it.section,
                        selected = citySelected,
                        isActive = citySelected,
                        priority = it.cityCount
                    )
                )
              } else {
                // A city's stateId becomes its parentId, while stateName is stored in imageUrl.
                cities.add(
                    CityDataEntity(
                        cityId = it.id,
                        displayName = it.dispName,
                        englishName = it.engName,
                        position = it.section,
                        selected = citySelected,
                        isActive = citySelected,
                        parentId = it.stateId,
                        imageUrl = it.stateName
                    )
                )
              }
            }
            // The save runs inside emit, before downstream receives the reward. One list may be
            // empty when every entry is of one kind.
            repo.locationCommonLocalDatasource.resetAndUpdateCityRajyaDataList(cities, rajyas)
          }

          // The string must equal an enum name in lowercase; an uppercase or unknown value leaves
          // actionTarget null.
          QrScanReward(
              isSuccess = it.status == STATUS.SUCCESS,
              title = it.title,
              subtitle = it.subtitle,
              cta = it.cta,
              qrResultAction = QrResultAction(
                  actionUrl = it.actionUrl,
                  actionTarget = ActionTarget.values().find { target ->
                    target.name.lowercase() == it.actionTarget
                  },
              )
          )
        }
      )
    }
  }
}
