/*
 * Wires the objects behind two view models, QrScannerViewModel and QrInfoViewModel, from a
 * DependencyHolder, an AppContextHolder, an AppComponent, a ProviderHolder and an AppDatabase.
 * Each nested provider wraps one of those inputs and, on every get() call, fetches one dependency
 * from it and passes it through AppUtils.requireNonNullComponent. The constructor builds these
 * small providers first, feeds them into larger factories, and finishes by publishing
 * bindViewModelFactoryProvider, built from a map keyed by view model class. All state lives in
 * public fields set during construction.
 */
package app.dependencies;

import androidx.lifecycle.ViewModelProvider;

import app.di.providers2.AppApiFactory;
import app.di.providers2.AppServiceFactory;
import app.di.providers2.ValueFactory;
import app.ui.base.ScreenInfo;
import cache.ContextCache;
import cachemodule.ContextCacheFactory;
import app.city.CityDataDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;
import common.IApp;
import kotlinx.coroutines.CoroutineDispatcher;
import app.context3.AppContextHolder;
import app.data.rewards.RewardsBannerDao;
import app.data.rewards.BeldaNorInfoDao;
import database.AppDatabase;
import defaults.RewardsDefaults;
import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.categorygrid.ViewModelFactory;
import app.login.domain.SwitchFactory;
import epaper.EpaperApiProvider;
import app.factories.CompositeProviderFactory;
import app.factory2.AppProviderFactory;
import factory.PairFactory;
import app.factory2.ProviderFactory;
import app.factory2.ProviderFactory2;
import app.factory2.SeriesPresenter;
import factory.ServiceProviderFactory;
import app.epaper.imagerequest.FeatureFactory;
import viewmodelfactory.ViewModelFactoryProvider;
import app.ui.listeners.SwitchingProvider;
import app.login3.LoginSharedPreferences;
import onboard.data.UserPreferences;
import app.injection2.QrInfoViewModel;
import app.injection2.QrScannerViewModel;
import qr.QrScannerViewModelFactory;
import app.repo.SwitchDepProvider;
import beldanor.data.QrInfoApiService;
import rewards.RewardsBannerApi;
import settings.AnalyticsTracker;
import app.util2.AppUtils;
import retrofit2.Retrofit;

public final class VideoFeedComponent {
    /**
     * These fields are not final, so each stays null until the constructor step that assigns it
     * has run.
     */
    public javax.inject.Provider<RewardsBannerApi> videoSourceProvider;
    public javax.inject.Provider<QrInfoApiService> videoDetailSourceProvider;
    public javax.inject.Provider<ScreenInfo> repositoryProvider;
    public javax.inject.Provider<ContextCache> contextCacheProvider;

    /**
     * Each of these is assigned once in the constructor, and later steps read the field rather
     * than a local, so its assignment must come before any step that uses it.
     */
    public CacheProvider cacheModule;
    public AppContainer adsHolder;
    public EpaperApiProvider viewModelProvider;
    public SwitchFactory dataModule;
    public ConfigHolderProvider configHolder;
    public PrefsProvider prefsHolder;
    public AppProviderFactory analyticsHolder;
    public SeriesPresenter playerHolder;
    public FeatureFactory networkModule;

    public QrScannerViewModelFactory useCaseHolder;
    public SwitchingProvider actionsModule;
    public CompositeProviderFactory navigationModule;

    /**
     * Holds the SingleCheck.provider result that bindViewModelFactoryProvider then wraps.
     */
    public javax.inject.Provider<ViewModelFactory> mapOfClassOfAndViewModelFactoryMapOfClassOfAndViewModelFactoryProvider;
    public javax.inject.Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

    /**
     * Order matters because later factories receive earlier fields: networkModule needs
     * configHolder and prefsHolder, dataModule needs networkModule and playerHolder, and
     * analyticsHolder needs dataModule and adsHolder; moving a step above its inputs would pass
     * null.
     */
    public VideoFeedComponent(DependencyHolder dependencyHolder, AppContextHolder contextModule, AppComponent appComponent, ProviderHolder providerHolder, AppDatabase appDatabase) {
        // The same repositoryProvider is reused by switchDepProvider, useCaseHolder and
        // navigationModule.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(new ValueFactory(dependencyHolder, 5));
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(appDatabase);
        this.configHolder = new ConfigHolderProvider(appComponent);
        NetworkProvider networkProvider = new NetworkProvider(appComponent);
        this.prefsHolder = new PrefsProvider(appComponent);
        // networkModule combines the database's getThemeProvider() DAO with three AppComponent
        // lookups: feature flags, getAnalytics() preferences and the analyticsTracker()
        // tracker.
        this.networkModule = new FeatureFactory(analyticsProvider, this.configHolder, networkProvider, this.prefsHolder, 1);
        // Must be created before the two API factories that follow, which take it as an argument.
        this.cacheModule = new CacheProvider(appComponent);
        this.videoSourceProvider = dagger.internal.DoubleCheck.provider(new AppApiFactory(dependencyHolder, this.cacheModule, 7));
        this.videoDetailSourceProvider = dagger.internal.DoubleCheck.provider(new AppServiceFactory(dependencyHolder, this.cacheModule, 8));
        this.playerHolder = new SeriesPresenter(this.videoSourceProvider, this.videoDetailSourceProvider, 17);
        // The third argument bundles three AppDatabase-backed providers (getAuthStore,
        // getUserPrefs and getAccountRepository) through SwitchFactory.create.
        this.dataModule = new SwitchFactory(this.networkModule, this.playerHolder, SwitchFactory.create(new AuthProvider(appDatabase), new LocaleProvider(appDatabase), new MetricsProvider(appDatabase)), 4);
        // adsHolder supplies the ProviderHolder's default-scope CoroutineDispatcher and is shared by
        // analyticsHolder, serviceProviderFactory and both ProviderFactory variants.
        this.adsHolder = new AppContainer(providerHolder);
        this.analyticsHolder = new AppProviderFactory(this.dataModule, this.adsHolder, 16);
        // contextCacheProvider is assigned inside the argument, so it is set before
        // EpaperApiProvider.create runs; it is built from the AppContextHolder and the same
        // cacheModule the API factories use.
        this.viewModelProvider = EpaperApiProvider.create(this.contextCacheProvider = dagger.internal.DoubleCheck.provider(ContextCacheFactory.create(contextModule, this.cacheModule)));
        // actionsModule reuses configHolder and prefsHolder, so those must already exist;
        // ContextProvider adds the database's getLocaleProvider() DAO.
        this.actionsModule = SwitchingProvider.of(new ContextProvider(appDatabase), this.configHolder, this.prefsHolder);
        // Only useCaseHolder consumes this factory; its inner pair joins the AppComponent gateway
        // with the ProviderHolder's getIoScope() CoroutineDispatcher value.
        ServiceProviderFactory serviceProviderFactory = new ServiceProviderFactory(SwitchFactory.createAlternate(this.viewModelProvider, this.actionsModule, PairFactory.create(new ConfigSessionProvider(appComponent), new PlayerSessionProvider(providerHolder))), this.adsHolder, 22);
        // One instance is shared by both view model factories.
        SwitchDepProvider switchDepProvider = new SwitchDepProvider(this.repositoryProvider, 7);
        // useCaseHolder becomes the factory for QrScannerViewModel in the map below;
        // RewardsDefaults.Default.instance is passed as a fixed value.
        this.useCaseHolder = new QrScannerViewModelFactory(this.repositoryProvider, this.analyticsHolder, serviceProviderFactory, switchDepProvider, RewardsDefaults.Default.instance, 0);
        // navigationModule becomes the factory for QrInfoViewModel; its two ProviderFactory
        // variants both read dataModule and adsHolder.
        this.navigationModule = new CompositeProviderFactory(this.repositoryProvider, new ProviderFactory2(this.dataModule, this.adsHolder, 16), new ProviderFactory(this.dataModule, this.adsHolder, 17), switchDepProvider, 2);
        // The argument 2 matches the two class entries added next; each view model class is paired
        // with the factory that creates it.
        dagger.internal.MapProviderFactory.Builder mapBuilder = dagger.internal.MapProviderFactory.builder(2);
        mapBuilder.put(QrScannerViewModel.class, this.useCaseHolder);
        mapBuilder.put(QrInfoViewModel.class, this.navigationModule);
        // The map from mapBuilder.build() goes to ViewModelFactoryFactory.create; the SingleCheck.provider result
        // is kept in the long-named field and, wrapped by DoubleCheck.provider, in
        // bindViewModelFactoryProvider.
        this.bindViewModelFactoryProvider = dagger.internal.DoubleCheck.provider(this.mapOfClassOfAndViewModelFactoryMapOfClassOfAndViewModelFactoryProvider = dagger.internal.SingleCheck.provider(ViewModelFactoryProvider.create(mapBuilder.build())));
    }

    /**
     * Supplies the database's getThemeProvider() value as a BeldaNorInfoDao; only networkModule
     * receives it.
     */
    public static final class AnalyticsProvider implements javax.inject.Provider {
        public final AppDatabase module;

        public AnalyticsProvider(AppDatabase appDatabase) {
            this.module = appDatabase;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            BeldaNorInfoDao themeProvider = this.module.getThemeProvider();
            AppUtils.requireNonNullComponent(themeProvider);
            return themeProvider;
        }
    }

    /**
     * Same lookup as ConfigProvider: the database's getAuthStore() CityDataDao, used in the
     * SwitchFactory.create bundle.
     */
    public static final class AuthProvider implements javax.inject.Provider {
        public final AppDatabase module;

        public AuthProvider(AppDatabase appDatabase) {
            this.module = appDatabase;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            CityDataDao authStore = this.module.getAuthStore();
            AppUtils.requireNonNullComponent(authStore);
            return authStore;
        }
    }

    /**
     * Returns the AppComponent's feature flags, an IApp typed by String, Integer, Boolean and
     * Float; shared by networkModule and actionsModule.
     */
    public static final class ConfigHolderProvider implements javax.inject.Provider {
        public final AppComponent module;

        public ConfigHolderProvider(AppComponent appComponent) {
            this.module = appComponent;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            IApp<String, Integer, Boolean, Float> featureFlags = this.module.getFeatureFlags();
            AppUtils.requireNonNullComponent(featureFlags);
            return featureFlags;
        }
    }

    /**
     * Same lookup as ApiClientProvider, returning the AppComponent gateway for the PairFactory
     * inside serviceProviderFactory.
     */
    public static final class ConfigSessionProvider implements javax.inject.Provider {
        public final AppComponent module;

        public ConfigSessionProvider(AppComponent appComponent) {
            this.module = appComponent;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            UserPreferences gateway = this.module.getGateway();
            AppUtils.requireNonNullComponent(gateway);
            return gateway;
        }
    }

    /**
     * Reads getLocaleProvider() from the database, typed RewardsBannerDao; feeds actionsModule.
     */
    public static final class ContextProvider implements javax.inject.Provider {
        public final AppDatabase module;

        public ContextProvider(AppDatabase appDatabase) {
            this.module = appDatabase;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            RewardsBannerDao localeProvider = this.module.getLocaleProvider();
            AppUtils.requireNonNullComponent(localeProvider);
            return localeProvider;
        }
    }

    /**
     * Same lookup as LocalStoreProvider: the ProviderHolder's getIoScope() CoroutineDispatcher value, paired
     * with the gateway in serviceProviderFactory.
     */
    public static final class PlayerSessionProvider implements javax.inject.Provider {
        public final ProviderHolder module;

        public PlayerSessionProvider(ProviderHolder providerHolder) {
            this.module = providerHolder;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            CoroutineDispatcher ioScope = this.module.getIoScope();
            AppUtils.requireNonNullComponent(ioScope);
            return ioScope;
        }
    }

    /**
     * Returns getUserPrefs() from the database as a RajyaDataDao, one of the three providers
     * grouped by SwitchFactory.create.
     */
    public static final class LocaleProvider implements javax.inject.Provider {
        public final AppDatabase module;

        public LocaleProvider(AppDatabase appDatabase) {
            this.module = appDatabase;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            RajyaDataDao userPrefs = this.module.getUserPrefs();
            AppUtils.requireNonNullComponent(userPrefs);
            return userPrefs;
        }
    }

    /**
     * Returns getAccountRepository() as a RajyaCityOrderDao, the third member of that
     * SwitchFactory.create group.
     */
    public static final class MetricsProvider implements javax.inject.Provider {
        public final AppDatabase module;

        public MetricsProvider(AppDatabase appDatabase) {
            this.module = appDatabase;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            RajyaCityOrderDao accountRepository = this.module.getAccountRepository();
            AppUtils.requireNonNullComponent(accountRepository);
            return accountRepository;
        }
    }

    /**
     * Returns the AppComponent's getAnalytics() value, a LoginSharedPreferences; used only by
     * networkModule.
     */
    public static final class NetworkProvider implements javax.inject.Provider {
        public final AppComponent module;

        public NetworkProvider(AppComponent appComponent) {
            this.module = appComponent;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            LoginSharedPreferences analytics = this.module.getAnalytics();
            AppUtils.requireNonNullComponent(analytics);
            return analytics;
        }
    }

    /**
     * Same lookup as SessionProvider; this single instance is stored in adsHolder and reused by
     * several factories.
     */
    public static final class AppContainer implements javax.inject.Provider {
        public final ProviderHolder module;

        public AppContainer(ProviderHolder providerHolder) {
            this.module = providerHolder;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            CoroutineDispatcher defaultScope = this.module.getDefaultScope();
            AppUtils.requireNonNullComponent(defaultScope);
            return defaultScope;
        }
    }

    /**
     * Returns analyticsTracker() as an AnalyticsTracker; kept in prefsHolder for
     * networkModule and actionsModule.
     */
    public static final class PrefsProvider implements javax.inject.Provider {
        public final AppComponent module;

        public PrefsProvider(AppComponent appComponent) {
            this.module = appComponent;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            AnalyticsTracker notificationChannels = this.module.analyticsTracker();
            AppUtils.requireNonNullComponent(notificationChannels);
            return notificationChannels;
        }
    }

    /**
     * Same lookup as RepositoryProvider; stored in cacheModule and shared by both API factories
     * and the context cache.
     */
    public static final class CacheProvider implements javax.inject.Provider {
        public final AppComponent module;

        public CacheProvider(AppComponent appComponent) {
            this.module = appComponent;
        }

        @Override // javax.inject.Provider
        public final Object get() {
            Retrofit retrofit = this.module.getRetrofit();
            AppUtils.requireNonNullComponent(retrofit);
            return retrofit;
        }
    }
}
