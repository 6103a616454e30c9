/*
 * The widget series screen's graph inputs, as EvtaNexFragment builds its graph by hand: the screen's
 * module (context, screen info, the deep link's feed item) and the providers that read the
 * dispatcher, the series and city DAOs and the core component's Retrofit.
 */
package seriesdi

import android.content.Context
import app.database.DatabaseModule
import app.di4.AppComponent
import app.serialization2.FeedItem2
import app.ui.base.ScreenInfo
import coroutines.CoroutinesModule
import javax.inject.Provider

class ActivityDeepLinkData(val context: Context, val screenInfo: ScreenInfo, val deeplinkData: FeedItem2)

class DispatcherProvider(private val module: CoroutinesModule) : Provider<kotlinx.coroutines.CoroutineDispatcher> {
    override fun get() = module.providesIoDispatcher()
}

class DatabaseDaoProvider(private val module: DatabaseModule) : Provider<app.dao2.EvtaNexDao> {
    override fun get() = module.evtaNexDao()
}

class CityDaoProvider(private val module: DatabaseModule) : Provider<app.city.CityDataDao> {
    override fun get() = module.cityDataDao()
}

class CoreDependencyProvider(private val component: AppComponent) : Provider<retrofit2.Retrofit> {
    override fun get() = component.provideRetrofit()
}
