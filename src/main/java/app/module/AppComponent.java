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

import dagger.internal.Preconditions;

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
    public javax.inject.Provider<AppThemeLocalDataSource> cacheProvider;
    public javax.inject.Provider<AppThemeHolder> clientProvider;
    public javax.inject.Provider<FontSizeViewModel> dataSourceProvider;
    public javax.inject.Provider<ViewModelFactory> factoryProvider;
    public ProviderFactory factoryRef;
    public ContextProvider contextProvider;
    public javax.inject.Provider<SessionEventTracker> storeProvider;
    public javax.inject.Provider<EventTracker> useCaseProvider;

    public javax.inject.Provider<ScreenInfo> repositoryProvider;

    public javax.inject.Provider<DarkModeViewModel> stateProvider;

    public javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;

    public AppProviderFactory moduleRef;


    public AppComponent(ScreenInfoHolder sourceModule,
                        app.di4.AppComponent clientModule,
                        ProviderHolder coreModule) {

        // Id 0 makes ModuleProvider read screenInfo from sourceModule. storeProvider and
        // useCaseProvider both take this provider, so it has to be assigned first.
        repositoryProvider = dagger.internal.DoubleCheck.provider(new ModuleProvider(sourceModule, 0));
        storeProvider = dagger.internal.DoubleCheck.provider(new ApiSwitchProvider(sourceModule, repositoryProvider, 1));

        ClientProvider client = new ClientProvider(clientModule);

        cacheProvider = dagger.internal.DoubleCheck.provider(new MapFactoryHelper(client, 4));
        clientProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitchFactory(cacheProvider, 1));


        contextProvider = new ContextProvider(coreModule);

        // These builders and the two below are passed on without DoubleCheck.provider, unlike the stored
        // providers.
        ProviderFactory2 ref = new ProviderFactory2(clientProvider, contextProvider, 5);

        ProviderFactory3 ref2 = new ProviderFactory3(clientProvider, contextProvider, 4);

        dataSourceProvider = dagger.internal.DoubleCheck.provider(
                new SwitchingProvider(storeProvider, ref, ref2, 0));

        moduleRef = new AppProviderFactory(clientProvider, contextProvider, 6);
        factoryRef = new ProviderFactory(clientProvider, contextProvider, 6);

        useCaseProvider = dagger.internal.DoubleCheck.provider(new SubscriptionApiFactory(sourceModule, repositoryProvider, 3));

        // Id 1 selects DarkModeViewModel, which casts its slots to SaveDarkModeUseCase,
        // GetDarkModeUseCase and EventTracker. So moduleRef, factoryRef and useCaseProvider must
        // yield those types, in that order.
        stateProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(moduleRef, factoryRef, useCaseProvider, 1));

        // Capacity 2 matches the two b calls that follow, each mapping a view-model class to the
        // provider that builds it.
        dagger.internal.MapProviderFactory.Builder mapBuilder = dagger.internal.MapProviderFactory.builder(2);
        mapBuilder.put(FontSizeViewModel.class, dataSourceProvider);
        mapBuilder.put(DarkModeViewModel.class, stateProvider);
        // factoryProvider is assigned inside the expression, so the same object is kept in that
        // field and also wrapped into viewModelFactory.
        viewModelFactory = dagger.internal.DoubleCheck.provider(factoryProvider = dagger.internal.SingleCheck.provider(MapFactoryHelper.create(mapBuilder.build())));

    }


    public static final class ContextProvider implements javax.inject.Provider {
        public final ProviderHolder module;


        public ContextProvider(ProviderHolder module) {
            this.module = module;
        }

        /**
         * Keeps no scope of its own; every get() asks the module's getIoScope again.
         */
        @Override
        public final Object get() {
            kotlinx.coroutines.CoroutineDispatcher ioScope = this.module.getIoScope();
            Preconditions.checkNotNullFromComponent(ioScope);
            return ioScope;
        }
    }


    public static final class ClientProvider implements javax.inject.Provider {
        public final app.di4.AppComponent module;

        public ClientProvider(app.di4.AppComponent module) {
            this.module = module;
        }

        @Override
        public final Object get() {
            // Every get() asks getAdConfig afresh. MapFactoryHelper with id 4 receives this
            // provider when building cacheProvider.
            final ReaderSettings readerSettings = this.module.getAdConfig();
            Preconditions.checkNotNullFromComponent(readerSettings);
            return readerSettings;
        }
    }
}
