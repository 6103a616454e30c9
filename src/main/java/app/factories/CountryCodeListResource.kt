/*
 * Keeps the locally stored country code list in step with a versioned remote list. When the cache
 * is empty or the stored version is below the version from platform config, the list is fetched.
 * It is then mapped to entities, saved, and the version recorded. The icon base URL from the same
 * response goes into preferences, where LoginDataRepository reads it for lookups.
 */
package app.factories

import com.valbeto.features.login.data.sources.remote.CountryCodeListDTO
import com.valbeto.libraries.appcoredatabase.country.CountryCodeEntity
import config.getPlatformConfigValue
import extensions.countryCodeVersionKey
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class CountryCodeListResource(
    val repository: LoginDataRepository,
) : NetworkBoundResource<CountryCodeListDTO, List<CountryCodeEntity>>() {
    override suspend fun processResponse(response: CountryCodeListDTO): List<CountryCodeEntity> {
        val entityList = response.list.map { CountryCodeEntity(it.countryCode, it.countryName, it.imgSuffix) }
        val loginSharedPreferences = repository.countryCodeLocalDataSource.loginSharedPreferences.get()
        // Stored here so that getImageBaseUrl uses the server's icon base URL on the lookups that
        // follow.
        loginSharedPreferences.countryIconBaseUrlPref = response.iconBaseUrl

        return entityList
    }

    override suspend fun fetchFromNetwork(): CountryCodeListDTO =
        repository.remoteDataSource.api.getCountryCodes()

    override fun loadFromDb(): Flow<List<CountryCodeEntity>?> =
        repository.countryCodeLocalDataSource.countryCodeDao.getAllCountryCodes()

    override suspend fun saveCallResult(data: List<CountryCodeEntity>) {
        repository.countryCodeLocalDataSource.countryCodeDao.insertCountryCodes(data)

        // Remember which remote list version is now stored locally.
        val versionRemote = countryCodeVersionKey.getPlatformConfigValue().toInt()
        repository.countryCodeLocalDataSource.loginSharedPreferences.get().apply {
            countryCodeVersionPref = versionRemote
        }
    }

    override fun checkForCollection(): Boolean = true

    override suspend fun shouldFetch(data: List<CountryCodeEntity>?): Boolean {
        val versionLocal = repository.countryCodeLocalDataSource.loginSharedPreferences.get()
            .countryCodeVersionPref

        // Refetch when the stored version is outdated or nothing is cached.
        val versionRemote = countryCodeVersionKey.getPlatformConfigValue().toInt()

        // Example: stored version 3 against config version 4 refetches, while equal versions
        // refetch only when the cache is null or empty.
        return versionLocal < versionRemote || data.isNullOrEmpty()
    }
}
