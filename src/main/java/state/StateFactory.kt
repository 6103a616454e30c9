/*
 * The login flow controller's user sync (see logindi.LoginModule): the sign-in preference sync over
 * the app's sync API, category and location tables, device info and onboarding state, wired as the
 * preference-sync worker wires its own.
 */
package state

import app.AppComponentProvider
import app.category.CategoryRepository
import app.database.AppContextModule
import app.database.DatabaseModule
import app.sync.SyncUserPreferenceUseCase
import app.usersync.repository.UserPreferenceSyncRepository
import cityselection.LocationCommonLocalDatasource
import dagger.internal.DoubleCheck
import deviceinfo.DeviceInfoDataSource
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import logindi.LoginModule
import migration.MigrationHolder
import onboard.data.OnboardLocalDataSource
import telemetry.UserSyncTelemetry
import usersync.UserSyncApi
import usersync.UserSyncClient
import usersync.UserSyncManager

/**
 * Builds by index on each get. Only index 13 is handled; any other index throws
 * AssertionError(index) when get runs, not at construction.
 */
class StateFactory(private val module: LoginModule, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        13 -> {
            val context = module.context
            // The cast needs the module's context to be an AppComponentProvider, or it fails here
            // with a ClassCastException. The core component supplies both the Retrofit behind the
            // sync API and the onboarding gateway.
            val core = (context as AppComponentProvider).provideCoreComponent()
            // A new DatabaseModule is made on every get, at migration holder 1, over the same
            // context. The category, city, state and city-order DAOs below all come from this one
            // module.
            val database = DatabaseModule(AppContextModule(context), MigrationHolder(1))
            // Each call returns a new UserSyncManager with its own repository chain. The use case
            // runs on Dispatchers.Default and the repository's work on Dispatchers.IO. The
            // onboarding gateway is wrapped in DoubleCheck.lazy, so it is taken from the core
            // component only on first use.
            UserSyncManager(
                SyncUserPreferenceUseCase(
                    Dispatchers.Default,
                    UserPreferenceSyncRepository(
                        Dispatchers.IO,
                        UserSyncClient(core.getRetrofit().create(UserSyncApi::class.java)),
                        CategoryRepository(database.categoryPreferenceDao()),
                        LocationCommonLocalDatasource(database.cityDataDao(), database.rajyaDataDao(), database.rajyaCityOrderDao()),
                        DeviceInfoDataSource(context, Dispatchers.IO),
                        OnboardLocalDataSource(DoubleCheck.lazy(Provider { core.getGateway() }), Dispatchers.IO),
                        UserSyncTelemetry(),
                    ),
                ),
            )
        }
        else -> throw AssertionError(index)
    }
}
