/*
 * The onboarding controller's graph (OnBoardFlowControllerFragment wires it by hand): the module
 * that holds the app context and whether the notification permission is still to be asked (the
 * controller's notification step), and the providers that hand on what the app's graph, the
 * database module and the coroutines module hold.
 */
package onboarddi

import android.content.Context
import app.city.CityDataDao
import app.database.DatabaseModule
import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.UserPreferences
import retrofit2.Retrofit

class OnBoardModule(val context: Context, val needsNotificationPermission: Boolean)

class RemoteServiceProvider(private val core: app.di4.AppComponent) : Provider<Retrofit> {
    override fun get(): Retrofit = core.getRetrofit()
}

class RemoteDispatcherProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}

class UseCaseDispatcherProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}

class DatabaseDaoProvider(private val module: DatabaseModule) : Provider<CityDataDao> {
    override fun get(): CityDataDao = module.cityDataDao()
}

class PreferenceStoreProvider(private val core: app.di4.AppComponent) : Provider<UserPreferences> {
    override fun get(): UserPreferences = core.getGateway()
}
