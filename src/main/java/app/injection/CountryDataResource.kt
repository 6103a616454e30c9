/*
 * Supplies the user's country as a NetworkBoundResource. It reads cached CountryData through the
 * COUNTRY_DATA key and fetches a CountryDTO from CountryApi. It copies that DTO field for field
 * into CountryData and writes the result into onboarding preferences as JSON.
 */
package app.injection

import android.util.Log
import com.valbeto.libraries.core.network.authentication.data.remotedatasource.CountryDTO
import com.valbeto.libraries.core.network.authentication.models.CountryData
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource
import onboard.data.OnboardingKey

class CountryDataResource(
    private val dataSources: OnBoardDataSources
) : NetworkBoundResource<CountryDTO, CountryData>() {

    override suspend fun fetchFromNetwork(): CountryDTO {
        return dataSources.onBoardRemoteDataSource.onBoardApi.fetchCountry()
    }

    override fun loadFromDb(): Flow<CountryData?> {
        val localDataSource = dataSources.localDataSource
        return onboard.data.CountryDataFlow(localDataSource, OnboardingKey.COUNTRY_DATA, localDataSource).asFlow()
    }

    override suspend fun processResponse(response: CountryDTO): CountryData {
        return CountryData(
            countryCode = response.countryCode,
            regionCode = response.regionCode,
            countryName = response.countryName,
            countryIconUrl = response.countryIconUrl,
            gdpr = response.gdpr
        )
    }

    override suspend fun saveCallResult(data: CountryData) {
        val localDataSource = dataSources.localDataSource
        // Debug log only when a logger is installed
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "COUNTRY : user country detected : $data")
        }
        // A null result encodes to null, which overwrites any previously saved countryData.
        val countryJson = data?.let { localDataSource.json.encodeToString(CountryData.serializer(), it) }
        val preferences = localDataSource.onboardingPreferences.get()
        preferences.countryData = countryJson
    }

    override suspend fun shouldFetch(data: CountryData?): Boolean {
        // A fetch is needed when nothing is cached or when the country code is null or blank. For
        // example, null data gives true, a code of "  " gives true, and "IN" gives false.
        return data?.countryCode?.isBlank() ?: true
    }
}
