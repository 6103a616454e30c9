/*
 * Holds the login feature's local and remote data sources. It answers country-code lookups from
 * the local database, turning a stored entity into a DTO whose icon URLs use a base URL read from
 * preferences.
 */
package app.factories

import app.login3.LoginLocalDataSource
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import app.startup.StartupDependencies as CountryCodeLocalDataSource
import credentials.AuthTokenStore as CredentialsLocalDataSource
import app.mappers.toCountryCodeData
import environment.EnvironmentProvider
import login.remote.LoginRemoteDataSource

class LoginDataRepository(
    val localDataSource: LoginLocalDataSource,
    val countryCodeLocalDataSource: CountryCodeLocalDataSource,
    val credentialsLocalDataSource: CredentialsLocalDataSource,
    val remoteDataSource: LoginRemoteDataSource,
) {
    suspend fun getCountryCodeData(countryCode: String): CountryCodeData? {
        // No match gives null. On a match, the base URL is read from preferences on every call.
        val entity = countryCodeLocalDataSource.countryCodeDao.getCountryCode(countryCode)
        return entity?.toCountryCodeData(getImageBaseUrl())
    }

    // Falls back to the app's base URL when no icon base URL has been stored yet.
    fun getImageBaseUrl() =
        countryCodeLocalDataSource.loginSharedPreferences.get().countryIconBaseUrlPref
            ?: "${(countryCodeLocalDataSource.appInfo as EnvironmentProvider).appEnvironment().baseUrl}/images/app/"
}
