/*
 * The e-paper editions list's graph, built by hand in the form EpaperFragment calls: from the screen's
 * dependencies, the app component, the coroutines and database modules it puts together the e-paper
 * data sources (preferences, the editions and cities APIs, the FTUE store, the stored editions and the
 * selected cities) and gives the factory of EpaperViewModel, and of the e-paper entry's EpaperShareViewModel
 * (EpaperMainFragment: the selected city, the login and the subscription intro checks).
 */
package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.belvevan.BelveVanRepository
import app.database.DatabaseModule
import app.di.service.SubscriptionTracker
import app.di2.AppDependencies
import app.epaper.EpaperPreferencesHolder
import app.epaper.prefs.EpaperPrefsStore
import app.epaper.repository.EpaperDataSources
import app.factory3.BelveVanApi
import app.factory3.BelveVanService
import app.premium.CreateOrderUsecase
import app.premium.ObservePremiumActiveUseCase
import cityselection.LocationCommonLocalDatasource
import component.SubscriptionScreenGraph
import coroutines.CoroutinesModule
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import epaper.api2.EpaperApi
import epaper.api2.EpaperRepository
import epaper.db.EpaperDatabaseAccessor
import epaper.ftue.GetEpaperDataChangeFtueUsecase
import epaper.ftue.GetEpaperUsecase
import epaper.ftue.MarkEpaperDateChangeFtueUsecase
import epaper.viewmodel.EpaperViewModel
import epaper.viewmodel.EpaperShareViewModel
import epaper.ftue.GetEpaperCitySelectedUseCase
import epaper.ftue.LoginStatusUsecase
import epaper.ftue.ShouldSubsIntroScreenDisplayUseCase
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import ftue.data.FtueLocalDataSource
import ftue.data.FtueSharedPreferences
import javax.inject.Provider
import notification.di.ContextProvider
import providers.ContextModule
import services.ServiceModule
import tracking.DayEventTracking
import viewmodelfactory.ViewModelFactoryProvider

/**
 * Builds the whole graph eagerly in init. The data sources, the subscription repository and the
 * tracker are made once per component and shared by every view model the factory creates. Each
 * view model and its use cases are built anew on each request.
 */
class EpaperComponent(
    dependencies: AppDependencies,
    @Suppress("UNUSED_PARAMETER") serviceModule: ServiceModule,
    appComponent: app.component.AppComponent,
    contextModule: ContextModule,
    coroutinesModule: CoroutinesModule,
    databaseModule: DatabaseModule,
) {
    /**
     * Assigned once, at the end of init, and always returns that same factory instance.
     */
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory>

    init {
        // Everything below is built on the application context rather than the module's own
        // context. The cast throws ClassCastException if that context is not an Application.
        val context = contextModule.context.applicationContext as android.app.Application
        val io = coroutinesModule.providesIoDispatcher()
        // One Retrofit instance serves both the editions API and the cities API created below.
        val retrofit = appComponent.provideRetrofit()
        // The preferences store is wrapped in DoubleCheck.lazy, so it is built on first use and
        // then reused. The FTUE store runs on the IO dispatcher.
        val sources = EpaperDataSources(
            EpaperPreferencesHolder(DoubleCheck.lazy(Provider { EpaperPrefsStore(context) })),
            EpaperRepository(retrofit.create(EpaperApi::class.java)),
            FtueLocalDataSource(FtueSharedPreferences(context), io),
            BelveVanRepository(EpaperDatabaseAccessor(ContextProvider(context)).getEditionDao()),
            BelveVanService(retrofit.create(BelveVanApi::class.java)),
            LocationCommonLocalDatasource(databaseModule.cityDataDao(), databaseModule.rajyaDataDao(), databaseModule.rajyaCityOrderDao()),
        )
        // Taken once from a separate subscription graph built over the same context, app component
        // and database module. Both view models share it.
        val subscriptions = SubscriptionScreenGraph(context, appComponent, databaseModule).commonRepository()
        val tracker = SubscriptionTracker(dependencies.settings)
        // Sized for two entries, matching the two put below.
        val viewModels = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(2)
        // Each request builds a new EpaperViewModel with fresh use cases. They run on the IO
        // dispatcher and share the sources, subscriptions and tracker.
        viewModels.put(EpaperViewModel::class.java, Provider<ViewModel> {
            EpaperViewModel(
                context,
                GetEpaperUsecase(sources, subscriptions, io, tracker),
                sources,
                DayEventTracking(context),
                GetEpaperDataChangeFtueUsecase(sources, io),
                MarkEpaperDateChangeFtueUsecase(sources, io),
                CreateOrderUsecase(subscriptions, tracker, io),
                ObservePremiumActiveUseCase(subscriptions, io),
                tracker,
            )
        })
        // The login data source gets the login preferences as a lambda instead of a value read
        // here.
        viewModels.put(EpaperShareViewModel::class.java, Provider<ViewModel> {
            EpaperShareViewModel(
                GetEpaperCitySelectedUseCase(sources, io),
                LoginStatusUsecase(LoginRepository(LoginLocalDataSource { appComponent.provideLoginSharedPreference() }), io),
                ShouldSubsIntroScreenDisplayUseCase(subscriptions, io),
                appComponent.epaperCityVersionHolder(),
            )
        })
        // Turns the map of providers into one ViewModelProvider.Factory during init. That single
        // factory is what viewModelFactoryProvider hands out.
        val factory: ViewModelProvider.Factory = ViewModelFactoryProvider.create(viewModels.build()).get()
        viewModelFactoryProvider = Provider { factory }
    }
}
