/*
 * The graph behind the location screens: the state grid, the city list, the GPS screen and the
 * location controller. It builds one repository over the core database's city, state and order
 * DAOs, the settings and onboarding preferences and the location API, the use cases over it, one
 * GpsManager for the screen, and registers the four view models with the factory the fragments
 * read from viewModelFactoryProvider. app.context4.AppComponent wires the same graph through the
 * app's shared switching factories; this one builds it from the classes directly, with the
 * view-model factories of app.locationselection.viewmodel.
 */
package app.categorygrid

import android.content.Context
import androidx.lifecycle.ViewModel
import app.context.AppContextHolder
import app.context4.ContextHolder
import app.database.AppContextModule
import app.di4.ProviderHolder
import app.di4.ViewModelFactory
import app.factory5.LocationSelectionRepository
import app.location.analytics.LocationSelectionAnalytics
import app.locationselection.api.LocationSelectionApi
import app.locationselection.api.LocationSelectionApiHolder
import app.locationselection.viewmodel.CitySelectionViewModel
import app.locationselection.viewmodel.GpsSelectionViewModel
import app.locationselection.viewmodel.LocationControllerViewModel
import app.locationselection.viewmodel.ProfileSectionFactory
import app.locationselection.viewmodel.ProfileViewModelFactory
import app.locationselection.viewmodel.RajyaSelectionViewModel
import app.locationselection.viewmodel.RewardsSectionFactory
import cityselection.LocationCommonLocalDatasource
import dagger.internal.DoubleCheck
import di.feature.LocationSelectionLocalDataSource
import geolocation.GpsManager
import javax.inject.Provider
import locationselection.CheckValidCityUseCase
import locationselection.CityListFlowUseCase
import locationselection.CitySaveListUseCase
import locationselection.FetchAllSelectedCityUseCase
import locationselection.FetchAllSelectedRajyaUseCase
import locationselection.FetchGPSAddressUseCase
import locationselection.GetLocalSelectedAddressUseCase
import locationselection.GetLocalSelectedRajyaListUseCase
import locationselection.GetLocalSelectedRajyaUseCase
import locationselection.GetRajyaListUseCase
import locationselection.GetSubmittedLocationUseCase
import locationselection.GpsLocationUseCase
import locationselection.MarkOnBoardingDoneUseCase
import locationselection.RajyaSelectionSyncUseCase
import locationselection.ResetLocationUseCase
import locationselection.SaveGpsAddressUseCase
import locationselection.SaveRajyaListUseCase
import locationselection.SelectCityUseCase
import locationselection.SelectCityUseCase2
import locationselection.SelectGpsCityUseCase
import locationselection.SelectGpsRajyaUseCase
import locationselection.SelectRajyaUseCase
import locationselection.UnSelectCityUseCase
import locationselection.UnSelectRajyaUseCase
import onboard.data.OnboardLocalDataSource
import tracking.DayEventTracking

/**
 * Everything is built once, in init, from the five constructor arguments, and only
 * viewModelFactoryProvider is exposed; the component keeps no other fields, so every object
 * reachable from the factory is created here or lazily by the providers set up here.
 */
internal class RajyaSelectionComponent(
    contextHolder: ContextHolder,
    appContext: Context,
    coreComponent: app.di4.AppComponent,
    coroutines: ProviderHolder,
    database: app.database.AppComponent,
) {
    /**
     * Takes the app context from AppContextModule.context and otherwise passes every argument on
     * unchanged to the primary constructor.
     */
    constructor(
        contextHolder: ContextHolder,
        appContextModule: AppContextModule,
        coreComponent: app.di4.AppComponent,
        coroutines: ProviderHolder,
        database: app.database.AppComponent,
    ) : this(contextHolder, appContextModule.context, coreComponent, coroutines, database)

    /**
     * Takes the app context from AppContextHolder.context and otherwise passes every argument on
     * unchanged to the primary constructor.
     */
    constructor(
        contextHolder: ContextHolder,
        appContextHolder: AppContextHolder,
        coreComponent: app.di4.AppComponent,
        coroutines: ProviderHolder,
        database: app.database.AppComponent,
    ) : this(contextHolder, appContextHolder.context, coreComponent, coroutines, database)

    /**
     * Wrapped in DoubleCheck.provider, so the first get() builds the ViewModelFactory and every
     * later get() returns that same instance.
     */
    val viewModelFactoryProvider: Provider<ViewModelFactory>

    init {
        // This single value is handed to the onboarding data source and to every use case below,
        // and the dispatcher provider also returns it.
        val io = coroutines.getIoScope()
        // The repository is built eagerly here, and one instance is captured by every use-case
        // lambda, so all four view models share it; DoubleCheck.lazy defers settingsPreferences()
        // and getGateway() until first use, while the Retrofit API is created right away.
        val repository = LocationSelectionRepository(
            LocationSelectionLocalDataSource(
                database.appCoreDatabase(),
                database.cityDataDao(),
                database.rajyaDataDao(),
                database.rajyaCityOrderDao(),
                DoubleCheck.lazy(Provider { coreComponent.settingsPreferences() }),
            ),
            OnboardLocalDataSource(DoubleCheck.lazy(Provider { coreComponent.getGateway() }), io),
            LocationSelectionApiHolder(coreComponent.getRetrofit().create(LocationSelectionApi::class.java)),
            LocationCommonLocalDatasource(database.cityDataDao(), database.rajyaDataDao(), database.rajyaCityOrderDao()),
        )
        // DoubleCheck.provider gives one shared analytics object, created on the first get();
        // contextHolder.host is read at that moment, not when init runs.
        val analytics = DoubleCheck.provider(Provider { LocationSelectionAnalytics(contextHolder.host, DayEventTracking(appContext)) })
        // Not created in init: the GpsManager is built on the first get() and then shared by the
        // city and GPS factories.
        val gpsManager = DoubleCheck.provider(Provider { GpsManager(appContext) })
        // These two providers return the captured values on every get() and build nothing.
        val dispatcher = Provider { io }
        val context = Provider { appContext }
        // These plain providers have no DoubleCheck, so each get() builds a new use case;
        // analytics.get() and gpsManager.get() inside them still return the shared instances. They
        // are reused because more than one factory below needs them.
        val checkValidCity = Provider { CheckValidCityUseCase(repository, analytics.get(), io) }
        val fetchGpsAddress = Provider { FetchGPSAddressUseCase(gpsManager.get(), io) }
        val gpsLocation = Provider { GpsLocationUseCase(gpsManager.get(), io) }
        val saveGpsAddress = Provider { SaveGpsAddressUseCase(repository, io) }
        val selectGpsCity = Provider { SelectGpsCityUseCase(repository, io) }
        val selectGpsRajya = Provider { SelectGpsRajyaUseCase(repository, io) }
        val submittedLocation = Provider { GetSubmittedLocationUseCase(repository, io) }
        val localSelectedRajya = Provider { GetLocalSelectedRajyaUseCase(repository, io) }

        // Registered for CitySelectionViewModel. The arguments are positional and are converted to
        // Provider lambdas, so their order must follow the factory's constructor;
        // localSelectedRajya and submittedLocation are the same providers passed to the other two
        // factories.
        val city = ProfileViewModelFactory(
            { SelectCityUseCase2(repository, io) },
            { CityListFlowUseCase(repository, io) },
            { CitySaveListUseCase(repository, io) },
            { SelectCityUseCase(repository, io) },
            { UnSelectCityUseCase(repository, io) },
            { FetchAllSelectedCityUseCase(repository, io) },
            analytics,
            checkValidCity,
            gpsManager,
            fetchGpsAddress,
            gpsLocation,
            { GetLocalSelectedAddressUseCase(repository, io) },
            saveGpsAddress,
            localSelectedRajya,
            { GetLocalSelectedRajyaListUseCase(repository, io) },
            selectGpsCity,
            selectGpsRajya,
            submittedLocation,
            dispatcher,
            context,
        )
        // Registered for RajyaSelectionViewModel; each lambda builds a fresh use case over the
        // shared repository and io.
        val rajya = ProfileSectionFactory(
            { GetRajyaListUseCase(repository, io) },
            { RajyaSelectionSyncUseCase(repository, io) },
            { SaveRajyaListUseCase(repository, io) },
            { SelectRajyaUseCase(repository, io) },
            { UnSelectRajyaUseCase(repository, io) },
            { FetchAllSelectedRajyaUseCase(repository, io) },
            localSelectedRajya,
            submittedLocation,
            analytics,
            context,
        )
        // Registered for GpsSelectionViewModel; it shares gpsManager, analytics and the GPS
        // use-case providers with the city factory.
        val gps = RewardsSectionFactory(
            gpsManager,
            fetchGpsAddress,
            gpsLocation,
            checkValidCity,
            selectGpsCity,
            selectGpsRajya,
            { MarkOnBoardingDoneUseCase(repository, io) },
            analytics,
            submittedLocation,
            saveGpsAddress,
            context,
        )
        // Not memoised: each get() builds a new LocationControllerViewModel with its own
        // ResetLocationUseCase.
        val controller = Provider { LocationControllerViewModel(ResetLocationUseCase(repository, io)) }
        // The cast is unchecked and nothing verifies at run time that each provider yields an
        // instance of its key class, so that pairing rests on this map alone.
        @Suppress("UNCHECKED_CAST")
        val creators = mapOf(
            CitySelectionViewModel::class.java to city,
            RajyaSelectionViewModel::class.java to rajya,
            GpsSelectionViewModel::class.java to gps,
            LocationControllerViewModel::class.java to controller,
        ) as Map<Class<out ViewModel>, Provider<ViewModel>>
        // The factory receives the map built above, so adding a view model means adding both its
        // provider and its key to that map.
        viewModelFactoryProvider = DoubleCheck.provider(Provider { ViewModelFactory(creators) })
    }
}
