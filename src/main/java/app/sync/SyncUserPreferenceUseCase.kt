/*
 * Builds a user-sync request from the session user id and the stored city and category selections,
 * then sends it through the repository, with asSuspended turning the send into a Result<Boolean>.
 */
package app.sync

import app.AppComponentProvider
import app.domain.usecase.SuspendUseCase
import app.network.result.Result
import app.usersync.repository.UserPreferenceSyncRepository
import com.valbeto.libraries.usersync.data.model.UserSyncRequestDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.datasources.asSuspended

class SyncUserPreferenceUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: UserPreferenceSyncRepository,
) : SuspendUseCase<Unit, Result<Boolean>>(dispatcher) {
    override suspend fun execute(params: Unit): Result<Boolean> {
        val uid = (repository.userSession.appContext as AppComponentProvider).getCoreComponent().authTokenStore().credentialsPreferences.get().uid.orEmpty()

        // Each selection read is switched onto the repository's ioDispatcher, and the two reads
        // run one after the other.
        val userCityIds = withContext(repository.ioDispatcher) { repository.selectedStateAndCitiesId() }
        val preferredCategoryIds = withContext(repository.ioDispatcher) { repository.selectedCategories() }

        val syncRequestDto = UserSyncRequestDTO(uid,  userCityIds, preferredCategoryIds)
        return repository.syncLastDeviceRequest(syncRequestDto).asSuspended()
    }
}
