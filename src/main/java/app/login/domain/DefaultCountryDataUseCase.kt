/*
 * Returns the country saved in preferences as JSON, decoded with CountryData's serializer. When
 * nothing usable is stored, it returns India (+91) with a flag URL under the API base URL.
 */
package app.login.domain

import app.domain.usecase.SuspendUseCase
import app.factories.LoginDataRepository
import com.valbeto.features.login.data.sources.remote.CountryCodeData
import com.valbeto.libraries.core.network.authentication.models.CountryData
import environment.EnvironmentProvider
import kotlinx.coroutines.CoroutineDispatcher

class DefaultCountryDataUseCase(
    private val repository: LoginDataRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, CountryCodeData>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): CountryCodeData {
        val localDataSource = repository.countryCodeLocalDataSource
        val countryJson = localDataSource.onboardingSharedPreferences.countryData
        // With no saved JSON, every field below starts out null, which forces the default.
        val countryData = if (countryJson != null) {
            localDataSource.json.decodeFromString(CountryData.serializer(), countryJson)
        } else {
            null
        }
        var countryCode = countryData?.countryCode
        var countryName = countryData?.countryName
        var iconUrl = countryData?.countryIconUrl
        // a single missing field replaces the whole country with the default one
        if (countryCode.isNullOrEmpty() || iconUrl.isNullOrEmpty() || countryName.isNullOrEmpty()) {
            // For example, an API base URL of "B" gives the icon "B/images/app/in.png".
            iconUrl = "${(localDataSource.appInfo as EnvironmentProvider).appEnvironment().baseUrl}/images/app/in.png"
            countryCode = "+91"
            countryName = "India"
        }
        // All three values are non-empty here, either all taken from storage or all from the
        // default.
        return CountryCodeData(
            countryCode,
            countryName,
            iconUrl)
    }
}
