/*
 * The migration's graph, wired by hand as Migration builds it: the module holds the application
 * context, and each factory makes one binding (its id is the binding's index in that graph). The
 * providers over the app component read the shared Retrofit, login and onboarding preferences.
 */
package app.migration.di

import android.content.Context
import app.di4.AppComponent
import app.installation.DevicePreferences
import app.installation.FidPreferences
import app.installation.MigrationPreferences
import app.login3.LoginSharedPreferences
import app.network.NetworkModule
import app.network.api.FcmTokenApi
import javax.inject.Provider
import onboard.data.UserPreferences
import retrofit2.Retrofit

class MigrationModule(val context: Context)

class ModuleContextFactory(private val module: MigrationModule, val id: Int) : Provider<Context> {
    override fun get(): Context = module.context
}

class MigrationPreferencesFactory(
    val module: MigrationModule,
    private val context: Provider<Context>,
    val id: Int,
) : Provider<MigrationPreferences> {
    override fun get(): MigrationPreferences = MigrationPreferences(context.get())
}

class OldAppPreferencesFactory(
    val module: MigrationModule,
    private val context: Provider<Context>,
    val id: Int,
) : Provider<FidPreferences> {
    override fun get(): FidPreferences = FidPreferences(context.get())
}

class OldAppStoreFactory(
    val module: MigrationModule,
    private val context: Provider<Context>,
    val id: Int,
) : Provider<DevicePreferences> {
    override fun get(): DevicePreferences = DevicePreferences(context.get())
}

class MigrationApiFactory(
    private val module: NetworkModule,
    private val retrofit: Provider<Retrofit>,
    val id: Int,
) : Provider<FcmTokenApi> {
    override fun get(): FcmTokenApi = module.createApi(retrofit.get(), FcmTokenApi::class.java)
}

class ApiClientProvider(private val component: AppComponent) : Provider<Retrofit> {
    override fun get(): Retrofit = component.getRetrofit()
}

class LoginPreferencesProvider(private val component: AppComponent) : Provider<LoginSharedPreferences> {
    override fun get(): LoginSharedPreferences = component.getAnalytics()
}

class OnboardingPreferencesProvider(private val component: AppComponent) : Provider<UserPreferences> {
    override fun get(): UserPreferences = component.getGateway()
}
