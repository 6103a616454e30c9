/*
 * Returns the stored gdpr value only when both the country data and its country code are present.
 * If either is null, for example a country with gdpr set but no code, the result is false.
 */
package app.profile.domain

import app.domain.usecase.SuspendUseCase
import app.user.local.UserLocalDataSources
import kotlinx.coroutines.CoroutineDispatcher

class IsCountryEligibleUseCase(
    private val profileRepository: UserLocalDataSources,
    defaultDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Boolean>(
    defaultDispatcher,
) {
    override suspend fun execute(input: Unit): Boolean {
        // The flag only counts once a country code is known
        return profileRepository.onboardLocalDataSource
            .getCountryData()
            ?.let { countryData -> countryData.countryCode?.let { countryData.gdpr } } ?: false
    }
}
