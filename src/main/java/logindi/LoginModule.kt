/*
 * The login flow controller's graph (LoginFlowControllerFragment wires it by hand): the module
 * that holds the app context and where the flow was opened from, and the providers that hand on
 * what the app's graph and the coroutines module hold.
 */
package logindi

import android.content.Context
import app.component.AppComponent
import app.login3.LoginSharedPreferences
import base.ScreenSourceInfo
import coroutines.CoroutinesModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import local.PreferenceRepository
import onboard.data.UserPreferences
import retrofit2.Retrofit

class LoginModule(val context: Context, val screenSourceInfo: ScreenSourceInfo)

class LoginApiProvider(private val appComponent: AppComponent) : Provider<LoginSharedPreferences> {
    override fun get(): LoginSharedPreferences = appComponent.getAnalytics()
}

class LoginDispatcherProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesDefaultDispatcher()
}

class LoginIoDispatcherProvider(private val module: CoroutinesModule) : Provider<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}

class LoginDatabaseProvider(private val appComponent: AppComponent) : Provider<AppComponent> {
    override fun get(): AppComponent = appComponent
}

class LoginPreferencesProvider(private val repository: PreferenceRepository) : Provider<UserPreferences> {
    override fun get(): UserPreferences = repository.preferences
}

class LoginAnalyticsProvider(private val appComponent: AppComponent) : Provider<settings.AnalyticsTracker> {
    override fun get(): settings.AnalyticsTracker = appComponent.getAnalyticsTracker()
}

class LoginConfigProvider(private val appComponent: AppComponent) : Provider<Retrofit> {
    override fun get(): Retrofit = appComponent.getRetrofit()
}

class LoginNetworkProvider(private val appComponent: AppComponent) : Provider<UserPreferences> {
    override fun get(): UserPreferences = appComponent.getGateway()
}
