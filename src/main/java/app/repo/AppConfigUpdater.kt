/*
 * Sends the given update request through the update API as a network-only resource; processing the
 * Unit response then sets the userConfigUpdated flag in home preferences.
 */
package app.repo

import com.valbeto.data.dataSource.remote.UpdateRequestDTO
import network.datasources.NetworkOnlyResource

class AppConfigUpdater(
    private val repository: HomeDataSources,
    private val request: UpdateRequestDTO,
) : NetworkOnlyResource<Unit, Unit>() {
    suspend fun markUpdateStarted() {
        repository.homeLocalDataSource.homeSharedPreferences.hasUserConfigUpdated = true
    }

    override suspend fun fetchFromNetwork() {
        repository.remoteDataSource.api.updateUser(request)
    }

    override suspend fun processResponse(response: Unit) {
        markUpdateStarted()
    }
}
