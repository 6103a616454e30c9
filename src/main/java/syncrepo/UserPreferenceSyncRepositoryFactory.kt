/*
 * Builds the user preference sync repository from the sync graph's providers.
 */
package syncrepo

import app.category.CategoryRepository
import app.usersync.repository.UserPreferenceSyncRepository
import cityselection.LocationCommonLocalDatasource
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import telemetry.UserSyncTelemetry
import usersync.UserSyncClient

/**
 * Holds providers rather than instances, so each dependency is resolved only when get runs and
 * each time it runs, under whatever scoping the providers themselves apply.
 */
class UserPreferenceSyncRepositoryFactory(
    private val ioDispatcher: Provider<CoroutineDispatcher>,
    private val userSyncClient: Provider<UserSyncClient>,
    private val categoryRepository: Provider<CategoryRepository>,
    private val locationCommonLocalDatasource: Provider<LocationCommonLocalDatasource>,
    private val deviceInfoDataSource: Provider<DeviceInfoDataSource>,
    private val onboardLocalDataSource: Provider<OnboardLocalDataSource>,
) : Provider<UserPreferenceSyncRepository> {
    /**
     * Each get returns a new repository. The arguments follow the constructor's order, dispatcher
     * first. The telemetry does not come from a provider: each repository gets a new
     * UserSyncTelemetry.
     */
    override fun get() = UserPreferenceSyncRepository(
        ioDispatcher.get(), userSyncClient.get(), categoryRepository.get(), locationCommonLocalDatasource.get(),
        deviceInfoDataSource.get(), onboardLocalDataSource.get(), UserSyncTelemetry(),
    )
}
