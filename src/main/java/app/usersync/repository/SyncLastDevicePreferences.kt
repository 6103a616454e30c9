/*
 * Pulls the user's last saved device preferences from the sync API and writes them into local
 * storage. fetchFromNetwork sends the request along with whether onboarding is already done.
 * processResponse takes the returned response type, stores its categories, cities and onboarding
 * completion, and always reports true.
 */
package app.usersync.repository

import android.util.Log
import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity
import com.valbeto.libraries.usersync.data.model.UserSyncRequestDTO
import com.valbeto.libraries.usersync.data.model.UserSyncResponseDTO
import timber.log.Timber
import network.datasources.NetworkOnlyResource

class SyncLastDevicePreferences(
    val repository: UserPreferenceSyncRepository,
    val request: UserSyncRequestDTO,
) : NetworkOnlyResource<UserSyncResponseDTO, Boolean>() {

    override suspend fun processResponse(response: UserSyncResponseDTO): Boolean {
        // Each category is copied field for field into a local entity, so an empty category list
        // leads to an empty insert.
        val preferredCategories = response.preferredCategoriesResponse.categoryPreferences.map {
            CysaTraDataEntity(
                it.id,
                it.displayName,
                it.nameEn,
                it.img,
                it.selected
            )
        }
        repository.userSyncCategoryLocalDataSource.categoryPreferenceDao.insertCategories(preferredCategories)
        // False is passed here, while the preference-only sync passes true to the same call.
        repository.saveUserStateAndCity(response.userCitiesResponse.userCities,false)
        repository.onboardingLocalDataSource.completeOnboarding()
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "selected categories= $preferredCategories,\n selected epaper")
        }
        return true
    }

    override suspend fun fetchFromNetwork(): UserSyncResponseDTO {
        // A locally stored onboarding flag, not a network check, becomes the first argument to
        // syncUserState.
        val hasInternetCategories = repository.onboardingLocalDataSource.isOnboardingDone()
        return repository.userSyncRemoteDataSource.syncApi.postLastSigninPrefSync(hasInternetCategories, request)
    }

}
