/*
 * The providers of the user sync graph that UserPreferenceSyncWorker builds: the IO dispatcher,
 * the core component's Retrofit and onboarding preferences, and the database module's location
 * DAOs (city, state and their order) and category DAO.
 */
package syncproviders

import app.database.DatabaseModule
import app.city.CityDataDao
import app.city.RajyaCityOrderDao
import app.city.RajyaDataDao
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.UserPreferences
import retrofit2.Retrofit
import syncnetwork.SyncNetworkModule

class SyncNetworkProvider(private val module: SyncNetworkModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.provideIoDispatcher()
}

class CoreDependencyProvider(private val core: app.di4.AppComponent) : Provider<Retrofit> {
    override fun get(): Retrofit = core.getRetrofit()
}

class CoreServiceProvider(private val core: app.di4.AppComponent) : Provider<UserPreferences> {
    override fun get(): UserPreferences = core.getGateway()
}

class DatabaseProvider(val module: DatabaseModule)

class BookmarkDaoProvider(private val module: DatabaseModule) : Provider<CityDataDao> {
    override fun get(): CityDataDao = module.cityDataDao()
}

class ArticleDaoProvider(private val module: DatabaseModule) : Provider<RajyaDataDao> {
    override fun get(): RajyaDataDao = module.rajyaDataDao()
}

class CategoryDaoProvider(private val module: DatabaseModule) : Provider<RajyaCityOrderDao> {
    override fun get(): RajyaCityOrderDao = module.rajyaCityOrderDao()
}
