/*
 * Builds, entirely in its constructor, the graph of providers behind the epaper edition and image
 * view models, drawing outside objects from two other components, a ProviderHolder and a
 * ContextHolder module. Each field is a provider or factory made from fields assigned earlier, so
 * the constructor's order is the dependency order: the context and edition API come first, then
 * the shared jobsFactory and networkScope factories, then the two view-model providers, and last
 * the map keyed by view-model class behind viewModelFactory. The nested holder classes turn single
 * getters on those outer objects into get() calls, asking the outer object again on every call.
 */
package app.di5;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.ProviderFactory;
import app.di.providers2.AppApiFactory;
import app.di.providers2.AppServiceFactory;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;
import app.download4.FileDownloader;
import app.epaper.imagedownload.EpaperEditionViewModel;
import app.epaper.imagedownload.EpaperEditionViewModelProvider;
import app.epaper.imagedownload.EpaperImageViewModel;
import app.epaper.imagerequest.FeatureFactory;
import app.epaper.imagerequest.ImageRequestHandler;
import app.factory2.AppProviderFactory;
import app.factory2.AuthInterceptor;
import app.factory2.ProviderFactory2;
import app.factory2.RepositoryProviderFactory;
import app.factory2.SeriesPresenter;
import app.imageloader.ImageLoader;
import app.notifications.storage.ContextHolder;
import app.repo.MultiDepProvider;
import app.subscription2.SubscriptionIntroPrefs;
import app.epaper.prefs.EpaperCityVersionHolder;
import app.util2.AppUtils;
import data.remote.update.MapFactoryHelper;
import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;
import kotlinx.coroutines.CoroutineDispatcher;
import epaper.api.EditionServiceFactory;
import epaper.api.EpaperEditionApi;
import epaper.api.EpaperEditionService;
import ftue.FtueSharedPreferencesFactory;
import ftue.data.FtueSharedPreferences;
import retrofit2.Retrofit;

public final class AppComponent {
    /**
     * Yields the Context held by the ContextHolder module through MultiProvider binding 0; most
     * context-dependent factories below take this provider.
     */
    public javax.inject.Provider<Context> contextProvider;
    public javax.inject.Provider<EpaperEditionService> editionRepositoryProvider;
    /**
     * Filled by app.di5.ServiceFactory binding 0, which calls b(EpaperEditionApi.class) on the
     * Retrofit that AdConfigHolder reads from getRetrofit.
     */
    public javax.inject.Provider<EpaperEditionApi> editionApiProvider;
    public javax.inject.Provider<FileDownloader> fileDownloader;
    /**
     * Holds the CoroutineDispatcher object from the ProviderHolder's getIoScope; networkScope is paired with
     * it in sessionStore, userStore, tokenStore and two factories built only for the view models.
     */
    public AuthStorageHolder authStorageProvider;
    public AppProviderFactory sessionStore;
    public RepositoryProviderFactory userStore;
    public SeriesPresenter tokenStore;
    /**
     * Holds the CoroutineDispatcher from ProviderHolder.getDefaultScope; this one instance is passed to
     * nearly every factory built on jobsFactory or networkScope.
     */
    public StoreProvider storeProvider;
    public DeviceInfoProvider deviceInfoProvider;
    public FeatureFactory networkScope;
    /**
     * Shared base for okHttpClient, authInterceptor, retryPolicy, timeoutPolicy and two local
     * factories that feed viewModelProvider.
     */
    public app.epaper.imagerequest.ServiceFactory jobsFactory;
    public AuthInterceptor authInterceptor;
    /**
     * retryPolicy and timeoutPolicy are the same class over the same jobsFactory and
     * storeProvider; only the final argument, 3 or 4, tells them apart.
     */
    public app.factory2.ProviderFactory retryPolicy;
    public app.factory2.ProviderFactory timeoutPolicy;
    /**
     * Built from contextProvider with 2; passed to networkScope and to both view-model providers.
     */
    public MapFactoryHelper workerFactory;
    public javax.inject.Provider<ImageLoader> appConfig;
    /**
     * Registered in the view-model map under EpaperImageViewModel.class.
     */
    public javax.inject.Provider<ViewModel> viewModelsProvider;
    /**
     * Registered in the view-model map under EpaperEditionViewModel.class.
     */
    public javax.inject.Provider<EpaperEditionViewModel> viewModelProvider;
    public javax.inject.Provider<ViewModelProvider.Factory> viewModelFactory;
    public javax.inject.Provider<FtueSharedPreferences> engineProvider;
    /**
     * Holds the map-backed factory; viewModelFactory is derived from it, so both resolve the same
     * two registrations.
     */
    public javax.inject.Provider<ViewModelFactory> loginScreenInfoProvider;
    public ProviderFactory multiBindingFactory;
    public ProviderFactory2 okHttpClient;
    public javax.inject.Provider<ImageRequestHandler> fileDownloadRepository;
    /**
     * Same object that storeProvider and authStorageProvider read from.
     */
    public final ProviderHolder parentComponent;
    /**
     * appModule supplies the Context, appComponent (app.di4) the Retrofit, SubscriptionIntroPrefs and
     * EpaperCityVersionHolder, providerHolder the CoroutineDispatcher and CoroutineDispatcher, and appComponent2
     * (app.database) the two subscription DAOs.
     */
    public AppComponent(ContextHolder appModule, app.di4.AppComponent appComponent, ProviderHolder providerHolder, app.database.AppComponent appComponent2) {
        this.parentComponent = providerHolder;
        this.contextProvider = dagger.internal.DoubleCheck.provider(new MultiProvider(appModule, 0));
        AdConfigHolder adConfigHolder = new AdConfigHolder(appComponent);
        this.editionApiProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(appModule, adConfigHolder, 0));
        // Reads editionApiProvider, so it has to follow the assignment above.
        this.editionRepositoryProvider = dagger.internal.DoubleCheck.provider(new EditionServiceFactory(this.editionApiProvider, 0));
        ReaderStateHolder networkMonitorHolder = new ReaderStateHolder(appComponent2);
        SessionProvider connectivityCheckerHolder = new SessionProvider(appComponent2);
        // Groups the two subscription DAO holders with the SubscriptionIntroPrefs holder; the
        // result is one of jobsFactory's three inputs.
        ProviderFactory providerFactory = ProviderFactory.createWithDefault(networkMonitorHolder, connectivityCheckerHolder, new AnalyticsHolder(appComponent));
        this.multiBindingFactory = providerFactory;
        this.engineProvider = dagger.internal.DoubleCheck.provider(new FtueSharedPreferencesFactory(appModule, this.contextProvider, 1));
        this.storeProvider = new StoreProvider(providerHolder);
        // Reads engineProvider and storeProvider, which is why both are assigned just before.
        app.factory2.ProviderFactory providerFactory2 = app.factory2.ProviderFactory.createAlternate(this.engineProvider, this.storeProvider);
        // jobsFactory needs the edition repository, the DAO group and the
        // engineProvider/storeProvider factory, so all three are built first.
        app.epaper.imagerequest.ServiceFactory serviceFactory = new app.epaper.imagerequest.ServiceFactory(this.editionRepositoryProvider, providerFactory, providerFactory2, 0);
        this.jobsFactory = serviceFactory;
        this.okHttpClient = new ProviderFactory2(serviceFactory, this.storeProvider, 1);
        this.authInterceptor = new AuthInterceptor(this.jobsFactory, this.storeProvider, 1);
        this.retryPolicy = new app.factory2.ProviderFactory(this.jobsFactory, this.storeProvider, 3);
        this.timeoutPolicy = new app.factory2.ProviderFactory(this.jobsFactory, this.storeProvider, 4);
        this.workerFactory = new MapFactoryHelper(this.contextProvider, 2);
        // fileDownloadRepository depends on fileDownloader, and networkScope depends on both of
        // them and appConfig, so these three are built in this order.
        javax.inject.Provider<ImageLoader> aPIServices = dagger.internal.DoubleCheck.provider(new AppServiceFactory(appModule, this.contextProvider, 1));
        this.appConfig = aPIServices;
        javax.inject.Provider<FileDownloader> fileDownloader = dagger.internal.DoubleCheck.provider(new ModuleProvider(appModule, this.contextProvider, 0));
        this.fileDownloader = fileDownloader;
        this.fileDownloadRepository = dagger.internal.DoubleCheck.provider(new AppApiFactory(appModule, fileDownloader, 1));
        // networkScope joins the image loader, the request handler, workerFactory and
        // storeProvider; everything built after it that is paired with authStorageProvider starts
        // from here.
        this.networkScope = new FeatureFactory(this.appConfig, this.fileDownloadRepository, this.workerFactory, this.storeProvider, 0);
        this.authStorageProvider = new AuthStorageHolder(providerHolder);
        // sessionStore, userStore and tokenStore all pair networkScope with authStorageProvider
        // and differ only in class and trailing int.
        this.sessionStore = new AppProviderFactory(this.networkScope, this.authStorageProvider, 1);
        this.userStore = new RepositoryProviderFactory(this.networkScope, this.authStorageProvider, 3);
        this.tokenStore = new SeriesPresenter(this.networkScope, this.authStorageProvider, 2);
        this.deviceInfoProvider = new DeviceInfoProvider(appComponent);
        // serviceFactory2 and alternateProviderFactory are local and reach only viewModelProvider;
        // no field keeps them.
        app.factory2.ServiceFactory serviceFactory2 = new app.factory2.ServiceFactory(this.jobsFactory, this.storeProvider, 4);
        app.factory2.AlternateProviderFactory alternateProviderFactory = new app.factory2.AlternateProviderFactory(this.jobsFactory, this.storeProvider, 1);
        // The edition view-model provider takes thirteen inputs, reusing the jobsFactory-based
        // factories, the networkScope-based stores and deviceInfoProvider; one more networkScope
        // factory (argument 3) is created inline just for it.
        this.viewModelProvider = dagger.internal.DoubleCheck.provider(new EpaperEditionViewModelProvider(this.contextProvider, this.okHttpClient, this.authInterceptor, this.retryPolicy, this.timeoutPolicy, this.workerFactory, new app.factory2.ServiceFactory(this.networkScope, this.authStorageProvider, 3), this.sessionStore, this.userStore, this.tokenStore, this.deviceInfoProvider, serviceFactory2, alternateProviderFactory));
        // Same class and inputs as userStore but with 2 instead of 3; used only by
        // viewModelsProvider.
        RepositoryProviderFactory viewModelProvider2 = new RepositoryProviderFactory(this.networkScope, this.authStorageProvider, 2);
        this.viewModelsProvider = dagger.internal.DoubleCheck.provider(new MultiDepProvider(this.userStore, this.workerFactory, this.sessionStore, viewModelProvider2, this.tokenStore, this.deviceInfoProvider, 1));
        // Created with 2, matching the two entries added next.
        dagger.internal.MapProviderFactory.Builder builder = dagger.internal.MapProviderFactory.builder(2);
        builder.put(EpaperEditionViewModel.class, this.viewModelProvider);
        builder.put(EpaperImageViewModel.class, this.viewModelsProvider);
        // Only EpaperEditionViewModel and EpaperImageViewModel are registered, so this component's
        // factory knows no other view-model class.
        this.loginScreenInfoProvider = dagger.internal.SingleCheck.provider(MapFactoryHelper.create(builder.build()));
        // Wraps the same map-backed factory, exposing it under the ViewModelProvider.Factory type.
        this.viewModelFactory = (javax.inject.Provider) dagger.internal.DoubleCheck.provider(this.loginScreenInfoProvider);
    }

    /**
     * Supplies SubscriptionIntroPrefs from getLocation to the multiBindingFactory group.
     */
    public static final class AnalyticsHolder implements javax.inject.Provider {
        public final app.di4.AppComponent component;
        public AnalyticsHolder(app.di4.AppComponent appComponent) {
            this.component = appComponent;
        }
        @Override
        public final Object get() {
            SubscriptionIntroPrefs subscriptionIntroPrefs = this.component.getLocation();
            AppUtils.requireNonNullComponent(subscriptionIntroPrefs);
            return subscriptionIntroPrefs;
        }
    }

    /**
     * Supplies CoroutineDispatcher from ProviderHolder.getIoScope; the constructor stores one as
     * authStorageProvider.
     */
    public static final class AuthStorageHolder implements javax.inject.Provider {
        public final ProviderHolder component;
        public AuthStorageHolder(ProviderHolder providerHolder) {
            this.component = providerHolder;
        }
        @Override
        public final Object get() {
            CoroutineDispatcher billing = this.component.getIoScope();
            AppUtils.requireNonNullComponent(billing);
            return billing;
        }
    }

    /**
     * Supplies EpaperCityVersionHolder from getAlarm; both view-model providers receive it as
     * deviceInfoProvider.
     */
    public static final class DeviceInfoProvider implements javax.inject.Provider {
        public final app.di4.AppComponent component;
        public DeviceInfoProvider(app.di4.AppComponent appComponent) {
            this.component = appComponent;
        }
        @Override
        public final Object get() {
            EpaperCityVersionHolder epaperCityVersionHolder = this.component.getAlarm();
            AppUtils.requireNonNullComponent(epaperCityVersionHolder);
            return epaperCityVersionHolder;
        }
    }

    /**
     * Supplies SubscriptionStatusDao from getNetworkMonitor to the multiBindingFactory group.
     */
    public static final class ReaderStateHolder implements javax.inject.Provider {
        public final app.database.AppComponent component;
        public ReaderStateHolder(app.database.AppComponent appComponent) {
            this.component = appComponent;
        }
        @Override
        public final Object get() {
            SubscriptionStatusDao subscriptionStatusDao = this.component.getNetworkMonitor();
            AppUtils.requireNonNullComponent(subscriptionStatusDao);
            return subscriptionStatusDao;
        }
    }

    /**
     * Supplies the Retrofit from getRetrofit that editionApiProvider, and so everything built on it,
     * depends on.
     */
    public static final class AdConfigHolder implements javax.inject.Provider {
        public final app.di4.AppComponent component;
        public AdConfigHolder(app.di4.AppComponent appComponent) {
            this.component = appComponent;
        }
        @Override
        public final Object get() {
            Retrofit retrofit = this.component.getRetrofit();
            AppUtils.requireNonNullComponent(retrofit);
            return retrofit;
        }
    }

    /**
     * Supplies SubscriptionConfigDao from getConnectivityChecker to the multiBindingFactory group.
     */
    public static final class SessionProvider implements javax.inject.Provider {
        public final app.database.AppComponent component;
        public SessionProvider(app.database.AppComponent appComponent) {
            this.component = appComponent;
        }
        @Override
        public final Object get() {
            SubscriptionConfigDao subscriptionConfigDao = this.component.getConnectivityChecker();
            AppUtils.requireNonNullComponent(subscriptionConfigDao);
            return subscriptionConfigDao;
        }
    }

    /**
     * Supplies CoroutineDispatcher from getDefaultScope; the constructor keeps one instance as
     * storeProvider.
     */
    public static final class StoreProvider implements javax.inject.Provider {
        public final ProviderHolder component;
        public StoreProvider(ProviderHolder providerHolder) {
            this.component = providerHolder;
        }
        @Override
        public final Object get() {
            CoroutineDispatcher defaultScope = this.component.getDefaultScope();
            AppUtils.requireNonNullComponent(defaultScope);
            return defaultScope;
        }
    }
}
