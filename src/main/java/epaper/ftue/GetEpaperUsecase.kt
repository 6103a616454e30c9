/*
 * Builds the e-paper edition list by combining two bound-resource flows, the day's editions and
 * the city list, and keeping only editions mapped to the user's selected cities. That result is
 * combined again with a subscription-status flow, or a fixed empty status when the hybrid
 * subscription flag is off. applySubscriptionNudge then frames a non-empty edition list with an
 * optional nudge entry first and a load-more entry last. Non-success states pass through both
 * stages unchanged, except that a city-list error or load replaces a successful edition result.
 */
package epaper.ftue

import android.util.Log
import com.valbeto.epaper.epapermain.data.model.EpaperInfo
import com.valbeto.epaper.epapermain.data.model.NudgeInfo
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.NudgeEntity
import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import app.update.dataOrNull
import app.features.FeatureRegistry
import app.config.flags.RemoteConfigFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import app.epaper.result.EpaperResult
import app.network.result.Result
import app.network.result.Result.Error
import app.network.result.Result.Loading
import app.network.result.Result.Success
import app.network.result.Result.SuccessAndLoading
import app.epaper.repository.CityListBoundResource
import app.epaper.repository.EpaperBoundResource
import app.epaper.repository.EpaperDataSources
import app.subscription.SubscriptionCommonRepository
import app.di.service.SubscriptionTracker
import tracking.TrackingFacade
import tracking.TrackingOptions
import app.domain.usecase.FlowUseCase

class GetEpaperUsecase(
  private val epaperRepository: EpaperDataSources,
  private val subscriptionCommonRepository: SubscriptionCommonRepository,
  coroutineDispatcher: CoroutineDispatcher,
  private val subscriptionTelemetry: SubscriptionTracker,
) : FlowUseCase<String, EpaperResult>(coroutineDispatcher) {

  override fun execute(parameters: String): Flow<Result<EpaperResult>> {
    if (timber.log.Timber.treeCount > 0) {
      timber.log.Timber.log(Log.DEBUG, null as Throwable?, "EPAPER : Logic : usecase called")
    }
    val dbResourceFlow = EpaperBoundResource(epaperRepository, parameters).asFlow()

    val belveVanFlow = CityListBoundResource(epaperRepository).asFlow()

    // combine emits only after both sources have emitted once, and then again each time either one
    // emits, so the list is rebuilt whenever the editions or the city list change.
    return combine(
      dbResourceFlow,
      belveVanFlow
    ) { dbResult, belveVanResult ->
      if (timber.log.Timber.treeCount > 0) {
        timber.log.Timber.log(Log.DEBUG, null as Throwable?, "EPAPER : Logic : result epaper - $dbResult")
      }
      // A non-success edition result passes through untouched. With successful editions, a
      // city-list error becomes an Error carrying the city's message and exception, and a city
      // list still loading turns the whole result into Loading.
      when (dbResult) {
        is Success -> when (belveVanResult) {
          is Success -> {
            val (epaperDetailsApiResponse, cityList) = dbResult.data to belveVanResult.data
            // Read directly from the DAO on each emission, so a change to the selected cities
            // alone does not trigger a new emission; it is picked up on the next edition or
            // city-list update.
            val selectedCityList =
              epaperRepository.locationCommonLocalDatasource.cityDataDao.getSelectedCities()
            if (timber.log.Timber.treeCount > 0) {
              timber.log.Timber.log(
                3,
                null as Throwable?,
                "EPAPER : Logic : filterData dbEpaper - ${epaperDetailsApiResponse.date}, belveVanList size - ${cityList.size}, selectedCityList size - ${selectedCityList.size}"
              )
            }
            val selectedCityIds = selectedCityList.map { it.cityId }
            val selectEditionCodeList = mutableSetOf<Int>()
            // Example: selected cities A and B, where A maps to edition codes 10 and 11 and B to
            // 11 and 12, give the set 10, 11, 12, with the duplicate 11 dropped. A selected id
            // absent from the city list adds nothing.
            selectedCityIds.flatMap { cityId ->
              cityList.filter { it.id.toLong() == cityId }
            }.forEach {
              selectEditionCodeList.addAll(it.editionCodeList)
            }
            if (timber.log.Timber.treeCount > 0) {
              timber.log.Timber.log(
                3,
                null as Throwable?,
                "EPAPER : Logic : filterData selectedCityIds size - ${selectedCityIds.size}, setList size - ${selectEditionCodeList.size}"
              )
            }
            val cityFilters = epaperDetailsApiResponse.edition.associateBy { it.epaperCode }
            // Codes with no matching edition are dropped, and the order follows the set's
            // insertion order rather than the API order; with only editions 10 and 12 in the
            // response the list holds those two.
            val cityFilterList =
              selectEditionCodeList.mapNotNull {
                cityFilters[it]
              }
            val selectedRegionCities =
              selectedCityList.filter { it.position == 2 }
            if (timber.log.Timber.treeCount > 0) {
              timber.log.Timber.log(Log.DEBUG, null as Throwable?, "EPAPER : Logic : filterData cityFilterList - $cityFilterList")
            }
            // A region label is built only when no edition matched and some selected city has
            // position 2, e.g. names Pune and Nashik give "Pune, Nashik"; otherwise it is null.
            val selectedRegion =
              if (cityFilterList.isEmpty() && selectedRegionCities.isNotEmpty()) {
                selectedRegionCities.map {
                  it.displayName
                }.joinToString(prefix = "", separator = ", ", postfix = "")
              } else {
                null
              }
            val editionWithFilteredCities = epaperDetailsApiResponse.copy(
              edition = cityFilterList,
            )
            // editionSelectiveRegion is set on the copy afterwards rather than passed to copy.
            editionWithFilteredCities.editionSelectiveRegion = selectedRegion
            Success(editionWithFilteredCities)
          }

          is Error -> Error(belveVanResult.message, belveVanResult.exception)
          is Loading, is SuccessAndLoading -> Loading
        }
        else -> dbResult
      }
    }.combine(
      if (FeatureRegistry.resolve(RemoteConfigFlag.HybSubsFlag).toBoolean()) {
        subscriptionCommonRepository.fetchSubscriptionStatus("GetEpaperUsecase")
      } else {
        // With the flag off, one successful empty status is emitted, so combine still gets its
        // first value and nudge below is always null.
        flow { emit(Success(SubscriptionData(null, null))) }
      }
    ) { epaperResult, subscriptionResult ->
      val nudge = subscriptionResult.dataOrNull()?.subscriptionConfigEntity?.nudge
      if (timber.log.Timber.treeCount > 0) {
        timber.log.Timber.log(Log.DEBUG, null as Throwable?, "EPAPER : Logic : subscription filter called - Nudge : $nudge")
      }
      // Only results carrying data get the nudge and load-more entries; Error and Loading are
      // emitted as they are.
      when (epaperResult) {
        is Success -> Success(applySubscriptionNudge(epaperResult.data, nudge))
        is SuccessAndLoading -> SuccessAndLoading(applySubscriptionNudge(epaperResult.data, nudge))
        is Error, is Loading -> epaperResult
      }
    }
  }

  /**
   * Example: two editions and a nudge give four entries: the nudge item, both editions, then the
   * load-more item. With no editions the list stays empty, no entries are added and the prompt is
   * not tracked.
   */
  private fun applySubscriptionNudge(
    result: EpaperResult,
    nudge: NudgeEntity?,
  ): EpaperResult {
    if (timber.log.Timber.treeCount > 0) {
      timber.log.Timber.log(Log.DEBUG, null as Throwable?, "EPAPER : Logic : subscription filter - data: ${result.date}")
    }
    val editionsWithNudge = mutableListOf<EpaperInfo>()
    if (result.edition.isNotEmpty()) {
      editionsWithNudge.addAll(result.edition)
      if (nudge != null) {
        val nudgeItem = EpaperInfo(
          epaperCode = -3,
          name = "",
          displayDate = "",
          thumbUrl = "",
          epaperDate = "",
        )
        // Only the nudge's first call-to-action supplies the button text and action.
        nudgeItem.nudgeInfo = NudgeInfo(
          header = nudge.header,
          subHead = nudge.subHead,
          ctaText = nudge.cta[0].text,
          ctaType = nudge.cta[0].type,
        )
        editionsWithNudge.add(0, nudgeItem)
        // The prompt event is sent only once per tracker instance
        if (!subscriptionTelemetry.isInAppPromptShownTracked) {
          // This runs on every combined emission, so without the flag the event would fire each
          // time the list is rebuilt.
          subscriptionTelemetry.isInAppPromptShownTracked = true
          TrackingFacade.trackEvent(
            "In-App Prompt Shown",
            subscriptionTelemetry.getBannerPromptParams(nudge.subHead),
            TrackingOptions(false, false, false, true, false),
          )
        }
      }

      val loadMoreItem = EpaperInfo(
        epaperCode = -1,
        name = "",
        displayDate = "",
        thumbUrl = "",
        epaperDate = "",
      )
      editionsWithNudge.add(loadMoreItem)
    }

    val resultWithNudge = result.copy(
      edition = editionsWithNudge,
    )
    // Reassigned for the same reason as in execute: the region is not one of the copy arguments.
    resultWithNudge.editionSelectiveRegion = result.editionSelectiveRegion
    return resultWithNudge
  }

}
