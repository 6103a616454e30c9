/*
 * Sends the advertising id through an AppConfigUpdater request, but only while the local user
 * config updated flag is unset. Otherwise it returns an empty flow.
 */
package app.factory2

import app.domain.usecase.FlowUseCase
import app.repo.AppConfigUpdater
import app.repo.HomeDataSources
import com.valbeto.data.dataSource.remote.UpdateRequestDTO
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class UpdateAdvertisingIdUseCase(
    val homeRepository: HomeDataSources,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<AdvertisingIdClient.Info, Unit>(dispatcher) {

    override fun execute(parameters: AdvertisingIdClient.Info): Flow<app.network.result.Result<Unit>> {
        val isUpdated = homeRepository.homeLocalDataSource
            .homeSharedPreferences.hasUserConfigUpdated
        // Once the flag is set, no AppConfigUpdater is built, and the returned flow completes
        // without emitting anything.
        return if (!isUpdated) {
            AppConfigUpdater(
                homeRepository, UpdateRequestDTO(parameters.id)
            ).asFlow()
        } else {
            emptyFlow()
        }
    }
}
