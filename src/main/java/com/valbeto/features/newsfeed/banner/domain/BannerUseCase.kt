/*
 * Turns the repository's flow of not-dismissed banners for a user into a flow holding one chosen
 * banner, passing error and loading states through unchanged. For each success list, banners
 * outside the app's version range are dropped, banners with city ids must share one with the
 * user's selected cities, and the first survivor becomes a Banner. When nothing survives, a
 * placeholder banner is emitted instead of null.
 */
package com.valbeto.features.newsfeed.banner.domain

import appinfo.IApp
import app.banner.data.BannerCategoryEntity as BannerCategoryRelation
import com.valbeto.features.newsfeed.banner.data.repository.BannerRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import cityselection.LocationCommonLocalDatasource
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class BannerUseCase(
    private val bannerRepository: BannerRepository,
    private val locationCommonLocalDatasource: LocationCommonLocalDatasource,
    private val appInfo: IApp<String, Int, Boolean, Float>,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Long, Banner>(dispatcher) {

    /**
     * Each emission from the repository is mapped again, so a changed banner list re-runs the
     * selection.
     */
    override fun execute(userId: Long): Flow<Result<Banner>> {
        return bannerRepository.getNotDismissedBanners(userId).map {
            when(it) {
                is Result.Success<List<BannerCategoryRelation>> -> {
                    Result.Success(selectBanner(it.data))
                }
                is Result.SuccessAndLoading<List<BannerCategoryRelation>> -> {
                    // SuccessAndLoading keeps its state, so callers can show the chosen banner
                    // while more data is loading.
                    Result.SuccessAndLoading(selectBanner(it.data))
                }

                is Result.Error -> it

                is Result.Loading -> Result.Loading
            }
        }
    }

    private suspend fun selectBanner(banners: List<BannerCategoryRelation>): Banner {
        // only one banner announcement
        return banners.filter {
            val appVersion = appInfo.versionCode().toLong()
            val minAppVersion = it.banner.minAppVersion
            val maxAppVersion = it.banner.maxAppVersion

            // Both bounds are inclusive: with versionCode 120, a banner with min 100 and max 120
            // passes, and one with max 119 is dropped.
            if (appVersion < minAppVersion || appVersion > maxAppVersion) {
                return@filter false
            }

            // A null or empty city list means the banner applies to every city.
            if (it.banner.cityIds.isNullOrEmpty()) {
                return@filter true
            }
            // user city id
            val cityId = locationCommonLocalDatasource.getSelectedCityRajyaIds()

            // Kept when any id overlaps, e.g. banner cities [5, 9] and selected [9] passes.
            it.banner.cityIds.intersect(cityId.toSet()).isNotEmpty()
        }.firstOrNull()?.toBanner() ?: Banner.dummyBanner
    }

    private fun BannerCategoryRelation.toBanner(): Banner {
        return banner.let {
            // actionTarget matches an enum name ignoring case; any other string becomes UNKNOWN.
            Banner(
                id = it.id,
                imageUrl = it.imageUrl,
                actionUrl = it.actionUrl,
                actionTarget = Banner.ActionTarget.values().find { ate ->
                    ate.name.equals(it.actionTarget, true)
                } ?: Banner.ActionTarget.UNKNOWN,
                landingCatId = it.landingCatId,
                hideCross = it.hideCross,
                dismissOnClick = it.dismissOnClick,
                trackingEvent = it.trackingEvent,
                actionData = it.actionData
            )
        }
    }
}
