/*
 * Fetches the user's preferences from the sync API and saves the returned cities and onboarding
 * completion locally, always returning true. Unlike the last-device sync, it stores no categories.
 */
package app.usersync.repository

import com.valbeto.libraries.usersync.data.model.UserPreferenceSyncResponseDTO
import network.datasources.NetworkOnlyResource

class SyncUserPreferences(
    val repository: UserPreferenceSyncRepository
) : NetworkOnlyResource<UserPreferenceSyncResponseDTO, Boolean>() {
    override suspend fun processResponse(response: UserPreferenceSyncResponseDTO): Boolean {
        // True is passed here, where the last-device sync passes false.
        repository.saveUserStateAndCity(response.rajyaNCitiesOrderList,true)
        repository.onboardingLocalDataSource.completeOnboarding()
        return true
    }

    override suspend fun fetchFromNetwork(): UserPreferenceSyncResponseDTO {
        // The local onboarding state decides the flag sent to fetchUserPreferences.
        val hasInternetCategories = repository.onboardingLocalDataSource.isOnboardingDone()
        return repository.userSyncRemoteDataSource.syncApi.fetchCityOrder(hasInternetCategories)
    }
}
