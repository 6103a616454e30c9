/*
 * The media-preview video screen's module and the providers its graph takes from it and from the
 * app component: the screen's context and ScreenInfo, the API's Retrofit, the subscription store
 * (its two tables in the database and its preferences), the login preferences and the IO
 * dispatcher.
 */
package app.categorygrid

import android.content.Context
import app.component.AppComponent
import app.login3.LoginSharedPreferences
import app.subscription2.SubscriptionIntroPrefs
import app.ui.base.ScreenInfo
import coroutines.CoroutinesModule
import dagger.internal.Factory
import data.subscription.SubscriptionConfigDao
import data.subscription.SubscriptionStatusDao
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import storage.StorageModule

class ScreenModule(val context: Context, val screenInfo: ScreenInfo)

class NetworkClientProvider(private val appComponent: AppComponent) : Factory<Retrofit> {
    override fun get(): Retrofit = appComponent.provideRetrofit()
}

class PreferencesProvider(private val storageModule: StorageModule) : Factory<SubscriptionStatusDao> {
    override fun get(): SubscriptionStatusDao = storageModule.database.subscriptionStatusDao()
}

class StorageProvider(private val storageModule: StorageModule) : Factory<SubscriptionConfigDao> {
    override fun get(): SubscriptionConfigDao = storageModule.database.subscriptionConfigDao()
}

class SessionProvider(private val appComponent: AppComponent) : Factory<SubscriptionIntroPrefs> {
    override fun get(): SubscriptionIntroPrefs = appComponent.providesSubscriptionSharedPreferences()
}

class DatabaseProvider(private val appComponent: AppComponent) : Factory<LoginSharedPreferences> {
    override fun get(): LoginSharedPreferences = appComponent.provideLoginSharedPreference()
}

class DispatcherProvider(private val module: CoroutinesModule) : Factory<CoroutineDispatcher> {
    override fun get(): CoroutineDispatcher = module.providesIoDispatcher()
}
