/*
 * Keeps the list of cities and their edition codes cached in the local database for the
 * NetworkBoundResource base class. Fetched cities are mapped one to one into entities and inserted
 * in bulk. A refetch is decided by comparing the city version saved in the e-paper preferences
 * with the version in remote config.
 */
package app.epaper.repository

import app.support.DeepLinks as EpaperPreferenceKeys
import app.core.NotificationHelper
import com.valbeto.epaper.commons.belvevan.localdatasource.BelveVanEntity
import com.valbeto.epaper.commons.belvevan.remotedatasource.BelveVanResponseDTO
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class CityListBoundResource(
    private val sources: EpaperDataSources,
) :
    NetworkBoundResource<BelveVanResponseDTO, List<BelveVanEntity>>() {

    override suspend fun fetchFromNetwork(): BelveVanResponseDTO {
        return sources.belveVanRemoteDataSource.belveVanApi.fetchCityList()
    }

    override fun loadFromDb(): Flow<List<BelveVanEntity>> {
        return sources.belveVanLocalDataSource.belveVanDao.getAllCityEditions()
    }

    override suspend fun processResponse(response: BelveVanResponseDTO): List<BelveVanEntity> {
        // Keeps the response's order and maps each city to exactly one entity, so an empty city
        // list yields an empty list.
        return response.cityList.map {
            BelveVanEntity(
                it.id,
                it.editionCodeList,
            )
        }
    }

    override suspend fun saveCallResult(items: List<BelveVanEntity>) {
        sources.belveVanLocalDataSource.belveVanDao.clearAndInsertBelveVanList(items)
        // Remember which remote city version is now stored, so shouldFetch reuses this list.
        sources.epaperLocalDataSource.epaperPreferences.get().epaperCityVersion =
            (NotificationHelper.getConfigValue(EpaperPreferenceKeys.epaperBelveVanVersionKey) as Number).toInt()
    }

    // Fetch when nothing is cached or the configured city version is newer than the stored one.
    override suspend fun shouldFetch(items: List<BelveVanEntity>?): Boolean {
        val currVersion: Int =
            sources.epaperLocalDataSource.epaperPreferences.get().epaperCityVersion
        val updatedVersion: Int =
            (NotificationHelper.getConfigValue(EpaperPreferenceKeys.epaperBelveVanVersionKey) as Number).toInt()

        // This is true when the cache is null or empty, or when updatedVersion is greater than
        // currVersion. With cached rows, stored 3 and remote 3 give false, so the cache is reused.
        // Remote 4 gives true, so the data is refetched.
        return !((!items.isNullOrEmpty()) && updatedVersion <= currVersion)
    }
}
