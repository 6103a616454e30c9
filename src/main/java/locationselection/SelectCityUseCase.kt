/*
 * Selects a city only while the number of selected cities is below the configured limit, writing
 * the onboarding flag either way. Both execute and selectCity run the same check.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import kotlinx.coroutines.CoroutineDispatcher

class SelectCityUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Long, Int>(coroutineDispatcher) {
    companion object {
        private const val SUCCESS = -1
    }

    /** Returns -1 when the city got selected, otherwise the selection limit that was reached. */
    suspend fun selectCity(cityId: Long): Int {
        // The limit is read from settings on every call, so a changed setting applies at once.
        val maxCities = locationSelectionRepository.localDataSource.settingsProvider.get().citySelectionLimit
        val selectedCount = locationSelectionRepository.localDataSource.cityDao.countSelected()

        // With a limit of 3, a count of 2 checks the city and returns -1, while a count of 3
        // unchecks it and returns 3.
        return if (selectedCount < maxCities) {
            locationSelectionRepository.updateOnboardingFlag(cityId = cityId, isOnboarding = true)
            SUCCESS
        } else {
            // Reaching the limit writes the flag as false instead of leaving it unchanged.
            locationSelectionRepository.updateOnboardingFlag(cityId = cityId, isOnboarding = false)
            maxCities
        }
    }

    override suspend fun execute(parameters: Long) = selectCity(parameters)
}
