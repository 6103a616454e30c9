/*
 * Wires a small object graph in the constructor. Screen info from the ScreenInfoHolder feeds a
 * session tracker and an event tracker. Reader settings from the app component feed the theme data
 * source and holder. Those, together with the value from the ProviderHolder's getIoScope, feed a
 * FontSizeViewModel and a DarkModeViewModel. The two view models go into a two-entry map keyed by
 * class, which becomes the ViewModelProvider.Factory held in viewModelFactory. Fields are assigned
 * in dependency order, so each wrapper receives providers that already exist.
 */
package app.module;

import androidx.lifecycle.ViewModelProvider;

import app.util2.r_2;

import app.ui.listeners.FontSizeViewModel;

import app.ui.listeners.SwitchingProvider;

import app.darkmode.ui.DarkModeViewModel;

import app.di.providers2.SubscriptionApiFactory;

import app.di.providers2.ApiSwitchProvider;

import app.factory2.ProviderFactory;

import app.factory2.ProviderFactory2;

import app.factory2.ProviderFactory3;

import app.factory2.AppProviderFactory;

import app.ui.base.ScreenInfo;

import app.di4.ViewModelFactory;

import app.di4.ProviderHolder;

import app.settings2.ReaderSettings;

import app.epaper.imagerequest.ServiceFactory;

import app.theme.data.AppThemeLocalDataSource;

import apptheme.AppThemeHolder;

import analytics.tracking.SessionEventTracker;

import analytics.tracking.EventTracker;

import data.remote.update.MapFactoryHelper;

import app.factory3.ProviderSwitchFactory;

public final class AppComponent {
    public jv.a_2<AppThemeLocalDataSource> cacheProvider;
    public jv.a_2<AppThemeHolder> clientProvider;
    public jv.a_2<FontSizeViewModel> dataSourceProvider;
    public jv.a_2<ViewModelFactory> factoryProvider;
    public ProviderFactory factoryRef;
    public ContextProvider contextProvider;
    public jv.a_2<SessionEventTracker> storeProvider;
    public jv.a_2<EventTracker> useCaseProvider;

    public jv.a_2<ScreenInfo> repositoryProvider;

    public jv.a_2<DarkModeViewModel> stateProvider;

    public jv.a_2<ViewModelProvider.Factory> viewModelFactory;

    public AppProviderFactory moduleRef;


    public AppComponent(ScreenInfoHolder sourceModule,
                        app.di4.AppComponent clientModule,
                        ProviderHolder coreModule) {

        // Id 0 makes ModuleProvider read screenInfo from sourceModule. storeProvider and
        // useCaseProvider both take this provider, so it has to be assigned first.
        repositoryProvider = xu.c_2.b(new ModuleProvider(sourceModule, 0));
        storeProvider = xu.c_2.b(new ApiSwitchProvider(sourceModule, repositoryProvider, 1));

        ClientProvider client = new ClientProvider(clientModule);

        cacheProvider = xu.c_2.b(new MapFactoryHelper(client, 4));
        clientProvider = xu.c_2.b(new ProviderSwitchFactory(cacheProvider, 1));


        contextProvider = new ContextProvider(coreModule);

        // These builders and the two below are passed on without xu.c_2.b, unlike the stored
        // providers.
        ProviderFactory2 ref = new ProviderFactory2(clientProvider, contextProvider, 5);

        ProviderFactory3 ref2 = new ProviderFactory3(clientProvider, contextProvider, 4);

        dataSourceProvider = xu.c_2.b(
                new SwitchingProvider(storeProvider, ref, ref2, 0));

        moduleRef = new AppProviderFactory(clientProvider, contextProvider, 6);
        factoryRef = new ProviderFactory(clientProvider, contextProvider, 6);

        useCaseProvider = xu.c_2.b(new SubscriptionApiFactory(sourceModule, repositoryProvider, 3));

        // Id 1 selects DarkModeViewModel, which casts its slots to SaveDarkModeUseCase,
        // GetDarkModeUseCase and EventTracker. So moduleRef, factoryRef and useCaseProvider must
        // yield those types, in that order.
        stateProvider = xu.c_2.b(new ServiceFactory(moduleRef, factoryRef, useCaseProvider, 1));

        // Capacity 2 matches the two b calls that follow, each mapping a view-model class to the
        // provider that builds it.
        xu.f_2.a_2 mapBuilder = new xu.f_2.a_2<>(2);
        mapBuilder.b(FontSizeViewModel.class, dataSourceProvider);
        mapBuilder.b(DarkModeViewModel.class, stateProvider);
        // factoryProvider is assigned inside the expression, so the same object is kept in that
        // field and also wrapped into viewModelFactory.
        viewModelFactory = xu.c_2.b(factoryProvider = xu.g_2.a(MapFactoryHelper.create(mapBuilder.a())));

    }


    public static final class ContextProvider implements jv.a_2 {
        public final ProviderHolder module;


        public ContextProvider(ProviderHolder module) {
            this.module = module;
        }

        /**
         * Keeps no scope of its own; every get() asks the module's getIoScope again.
         */
        @Override
        public final Object get() {
            mw.c_2 ioScope = this.module.getIoScope();
            r_2.m(ioScope);
            return ioScope;
        }
    }


    public static final class ClientProvider implements jv.a_2 {
        public final app.di4.AppComponent module;

        public ClientProvider(app.di4.AppComponent module) {
            this.module = module;
        }

        @Override
        public final Object get() {
            // Every get() asks getAdConfig afresh. MapFactoryHelper with id 4 receives this
            // provider when building cacheProvider.
            final ReaderSettings readerSettings = this.module.getAdConfig();
            r_2.m(readerSettings);
            return readerSettings;
        }
    }
}
