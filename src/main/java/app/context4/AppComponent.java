/*
 * Builds, once and only in its constructor, the dependency graph behind four location selection
 * view models. Small Provider adapters at the bottom each fetch one object from the database, di4
 * or ProviderHolder components. These feed repositoryHub, sessionStore and dataStore, which meet
 * in repository. repository and configProvider then feed a long series of factories, and four of
 * them are registered against the view-model classes and exposed as viewModelProviders. Statements
 * must stay in order, since each factory takes providers built earlier, and many providers are
 * passed to several factories so those consumers share one instance.
 */
package app.context4;

import app.context.AppContextHolder;

import app.di.providers2.AppApiFactory;
import app.di.providers2.ValueFactory;

import app.factory2.AppProviderFactory;
import app.factory2.CaseProviderFactory;
import app.factory2.CaseProviderFactory2;
import app.factory2.IndexedProviderFactory;
import app.factory2.ProviderFactory;
import app.factory2.ProviderFactory2;
import app.factory2.SeriesPresenter;

import app.factory5.ServiceFactory;

import app.factory3.ProviderSwitchFactory;

import app.di5.MultiProvider;

import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;

import app.locationselection.api.LocationSelectionApi;

import app.locationselection.viewmodel.CitySelectionViewModel;
import app.locationselection.viewmodel.GpsSelectionViewModel;
import app.locationselection.viewmodel.LocationControllerViewModel;
import app.locationselection.viewmodel.ProfileSectionFactory;
import app.locationselection.viewmodel.ProfileViewModelFactory;
import app.locationselection.viewmodel.RajyaSelectionViewModel;
import app.locationselection.viewmodel.RewardsSectionFactory;

import app.login.domain.SwitchFactory;

import app.provider3.ContextProvider;

import app.repo.SwitchDepProvider;

import app.settings4.SettingsPreferences;

import app.city.CityDataDao;
import app.city.RajyaCityOrderDao;
import app.city.RajyaDataDao;

import app.ui.base.ScreenInfo;

import app.util2.AppUtils;

import com.valbeto.libraries.appcoredatabase.AppCoreDatabase;

import data.remote.update.MapFactoryHelper;

import di.feature.FeatureProvider;

import javax.inject.Provider;

import onboard.data.UserPreferences;

import tracking.DayEventTracking;

public final class AppComponent {
    /**
     * Wrapped by DoubleCheck.provider during construction and then passed on to dataStore.
     */
    public Provider<LocationSelectionApi> apiClient;

    /**
     * Provider registered for CitySelectionViewModel.
     */
    public ProfileViewModelFactory useCaseSet;

    public CaseProviderFactory userRepository;

    public SwitchDepProvider dataStore;

    public ProviderFactory bookmarkRepository;

    public ProviderFactory2 searchRepository;

    /**
     * Provider registered for LocationControllerViewModel.
     */
    public ProviderSwitchFactory analyticsClient;

    public ProviderFactory subscriptionRepository;

    public Provider adProvider;

    public CaseProviderFactory profileRepository;

    public Provider<DayEventTracking> feedProvider;

    public AccountProvider cacheReader;

    /**
     * Provider registered for RajyaSelectionViewModel.
     */
    public ProfileSectionFactory viewModelFactory;

    public ProfileProvider cacheWriter;

    public AnalyticsProvider cacheStore;

    public CaseProviderFactory sessionStore;

    public ConfigProvider configProvider;

    public Provider<ScreenInfo> newsProvider;

    public IndexedProviderFactory articleRepository;

    public app.di.ProviderFactory mediaRepository;

    public FeatureProvider repositoryHub;

    /**
     * Provider registered for GpsSelectionViewModel; it is built from a RewardsSectionFactory.
     */
    public Provider<GpsSelectionViewModel> dispatcherProvider;

    public ServiceFactory repository;

    public AppProviderFactory notificationRepository;

    /**
     * Entry point for the view-model map assembled at the end of the constructor.
     */
    public Provider<ViewModelFactory> viewModelProviders;


    public AppComponent(
            ContextHolder contextHolder,
            AppContextHolder appContextHolder,
            app.di4.AppComponent di4,
            ProviderHolder providerHolder,
            app.database.AppComponent database
    ) {
        // Database-backed adapters only store the component here; nothing is fetched from it until
        // a consumer calls get().
        DatabaseProvider databaseProv = new DatabaseProvider(database);
        cacheStore = new AnalyticsProvider(database);
        cacheReader = new AccountProvider(database);
        cacheWriter = new ProfileProvider(database);
        SessionProvider session = new SessionProvider(di4);
        // Combines the core database, the three DAO providers and SessionProvider, so all five
        // must exist before this line.
        repositoryHub = new FeatureProvider(
                databaseProv,
                cacheStore,
                cacheReader,
                cacheWriter,
                session,
                0
        );
        // Pairs the UserPreferences from di4 with the default scope from ProviderHolder.
        sessionStore = CaseProviderFactory.of(
                new PreferencesProvider(di4),
                new SettingsProvider(providerHolder)
        );
        // NetworkProvider yields di4.getRetrofit(). apiClient is built from it and contextHolder,
        // and dataStore in turn is built from apiClient.
        NetworkProvider networkProvider = new NetworkProvider(di4);
        apiClient = dagger.internal.DoubleCheck.provider(new AppApiFactory(contextHolder, networkProvider, 6));
        dataStore = new SwitchDepProvider(apiClient, 4);
        // switchFactory reuses the same three DAO providers that repositoryHub received, so both
        // see the same adapter instances.
        SwitchFactory switchFactory = SwitchFactory.create(cacheStore, cacheReader, cacheWriter);
        // repository is the first argument of most later factories, so replacing it changes all of
        // them.
        repository = new ServiceFactory(repositoryHub, sessionStore, dataStore, switchFactory);
        // Yields ProviderHolder's IO scope and is passed as the second argument to nearly every
        // factory below.
        configProvider = new ConfigProvider(providerHolder);
        // These six factories share repository and configProvider and differ only in class and
        // trailing number. They become the first six arguments of useCaseSet.
        userRepository = new CaseProviderFactory(repository, configProvider, 6);
        bookmarkRepository = new ProviderFactory(repository, configProvider, 10);
        searchRepository = new ProviderFactory2(repository, configProvider, 6);
        subscriptionRepository = new ProviderFactory(repository, configProvider, 12);
        profileRepository = new CaseProviderFactory(repository, configProvider, 7);
        notificationRepository = new AppProviderFactory(repository, configProvider, 8);
        // newsProvider and feedProvider come from contextHolder alone. They combine into
        // articleRepository, which later feeds useCaseSet, viewModelFactory and
        // dispatcherProvider.
        newsProvider = dagger.internal.DoubleCheck.provider(new ValueFactory(contextHolder, 4));
        feedProvider = dagger.internal.DoubleCheck.provider(new MultiProvider(contextHolder, 5));
        articleRepository = new IndexedProviderFactory(newsProvider, feedProvider, 12);
        // The only factory in this group that takes articleRepository as well as repository.
        mediaRepository = new app.di.ProviderFactory(
                repository,
                articleRepository,
                configProvider,
                2
        );
        // adProvider, built from contextHolder, is the source for caseFactory and seriesPresenter
        // in place of repository.
        adProvider = dagger.internal.DoubleCheck.provider(new ContextProvider(contextHolder, 3));
        CaseProviderFactory caseFactory = new CaseProviderFactory(
                adProvider,
                configProvider,
                5
        );
        SeriesPresenter seriesPresenter = new SeriesPresenter(adProvider, configProvider, 7);
        IndexedProviderFactory factoryFour = new IndexedProviderFactory(
                repository,
                configProvider,
                10
        );
        app.factory2.ServiceFactory mediaProvider = new app.factory2.ServiceFactory(
                repository,
                configProvider,
                10
        );
        ProviderFactory subscriptionProv = new ProviderFactory(
                repository,
                configProvider,
                11
        );
        app.factory2.ServiceFactory factoryBookmark = new app.factory2.ServiceFactory(
                repository,
                configProvider,
                9
        );
        ProviderFactory2 profileProv = new ProviderFactory2(repository, configProvider, 8);
        AppProviderFactory articleProv = new AppProviderFactory(repository, configProvider, 10);
        AppProviderFactory devicePref = new AppProviderFactory(repository, configProvider, 9);
        // The only piece built from appContextHolder; it is the last argument of all three
        // view-model factories that take it.
        ValueFactory contextProv = new ValueFactory(appContextHolder, 9);
        // Arguments must follow the ProfileViewModelFactory constructor order. bookmarkRepository
        // and subscriptionRepository share the type ProviderFactory, so the compiler would not
        // catch those two being swapped.
        useCaseSet = new ProfileViewModelFactory(
                userRepository,
                bookmarkRepository,
                searchRepository,
                subscriptionRepository,
                profileRepository,
                notificationRepository,
                articleRepository,
                mediaRepository,
                adProvider,
                caseFactory,
                seriesPresenter,
                factoryFour,
                mediaProvider,
                subscriptionProv,
                factoryBookmark,
                profileProv,
                articleProv,
                devicePref,
                configProvider,
                contextProv
        );
        // A second set of factories over repository and configProvider, used only by
        // viewModelFactory. That factory also reuses subscriptionProv, devicePref,
        // articleRepository and contextProv from the first set, so these must be built before it.
        ProviderFactory2 factory2 = new ProviderFactory2(repository, configProvider, 7);
        SeriesPresenter seriesTwo = new SeriesPresenter(repository, configProvider, 8);
        IndexedProviderFactory factoryFive = new IndexedProviderFactory(repository, configProvider, 11);
        CaseProviderFactory2 factory = new CaseProviderFactory2(repository, configProvider, 9);
        SeriesPresenter seriesThree = new SeriesPresenter(repository, configProvider, 9);
        CaseProviderFactory2 factoryProvider = new CaseProviderFactory2(repository, configProvider, 7);
        viewModelFactory = new ProfileSectionFactory(
                factory2,
                seriesTwo,
                factoryFive,
                factory,
                seriesThree,
                factoryProvider,
                subscriptionProv,
                devicePref,
                articleRepository,
                contextProv
        );
        // providerFactory is the only new input for dispatcherProvider; its other inputs are taken
        // from the CitySelectionViewModel set.
        CaseProviderFactory2 providerFactory = new CaseProviderFactory2(repository, configProvider, 8);
        dispatcherProvider = dagger.internal.DoubleCheck.provider(new RewardsSectionFactory(
                adProvider,
                caseFactory,
                seriesPresenter,
                mediaRepository,
                profileProv,
                articleProv,
                providerFactory,
                articleRepository,
                devicePref,
                mediaProvider,
                contextProv
        ));
        IndexedProviderFactory providerFive = new IndexedProviderFactory(repository, configProvider, 9);
        // analyticsClient depends only on providerFive, itself built over repository and
        // configProvider.
        analyticsClient = new ProviderSwitchFactory(providerFive, 5);
        // Each of the four view-model classes is passed alongside the provider built for it above.
        // The result goes through MapFactoryHelper.asProvider into viewModelProviders.
        dagger.internal.MapProviderFactory.Builder builder = dagger.internal.MapProviderFactory.builder(4);
        builder.put(CitySelectionViewModel.class, useCaseSet);
        builder.put(RajyaSelectionViewModel.class, viewModelFactory);
        builder.put(GpsSelectionViewModel.class, dispatcherProvider);
        builder.put(LocationControllerViewModel.class, analyticsClient);
        viewModelProviders = dagger.internal.SingleCheck.provider(MapFactoryHelper.asProvider(builder.build()));
    }

    /**
     * Returns the RajyaCityOrderDao from the database component's getAccountRepository() on every
     * call, after passing it to AppUtils.requireNonNullComponent; nothing is cached, and the
     * result serves as cacheWriter.
     */
    public static final class ProfileProvider implements Provider {

        public final app.database.AppComponent databaseComponent;

        public Object get() {
            RajyaCityOrderDao o = databaseComponent.getAccountRepository();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

        public ProfileProvider(app.database.AppComponent databaseComponent) {
            this.databaseComponent = databaseComponent;
        }

    }

    /**
     * Yields ProviderHolder's getIoScope() result on every call; used as configProvider.
     */
    public static final class ConfigProvider implements Provider {

        public final ProviderHolder providerHolder;

        public ConfigProvider(ProviderHolder providerHolder) {
            this.providerHolder = providerHolder;
        }

        public Object get() {
            kotlinx.coroutines.CoroutineDispatcher o = providerHolder.getIoScope();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

    }

    /**
     * Yields ProviderHolder's getDefaultScope() result; the second half of sessionStore.
     */
    public static final class SettingsProvider implements Provider {

        public final ProviderHolder providerHolder;

        public SettingsProvider(ProviderHolder providerHolder) {
            this.providerHolder = providerHolder;
        }

        public Object get() {
            kotlinx.coroutines.CoroutineDispatcher o = providerHolder.getDefaultScope();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

    }

    /**
     * Yields the SettingsPreferences from di4's settingsPreferences(); given to repositoryHub.
     */
    public static final class SessionProvider implements Provider {

        public final app.di4.AppComponent appComponent;

        public SessionProvider(app.di4.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Object get() {
            SettingsPreferences o = appComponent.settingsPreferences();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

    }

    /**
     * Yields di4's getRetrofit() result; the network input of apiClient.
     */
    public static final class NetworkProvider implements Provider {

        public final app.di4.AppComponent appComponent;

        public NetworkProvider(app.di4.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Object get() {
            retrofit2.Retrofit o = appComponent.getRetrofit();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

    }

    /**
     * Yields the UserPreferences from di4's getGateway(); the first half of sessionStore.
     */
    public static final class PreferencesProvider implements Provider {

        public final app.di4.AppComponent appComponent;

        public PreferencesProvider(app.di4.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Object get() {
            UserPreferences o = appComponent.getGateway();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

    }

    /**
     * Yields the RajyaDataDao from getUserPrefs(); used as cacheReader.
     */
    public static final class AccountProvider implements Provider {

        public final app.database.AppComponent databaseComponent;

        public AccountProvider(app.database.AppComponent databaseComponent) {
            this.databaseComponent = databaseComponent;
        }

        public Object get() {
            RajyaDataDao o = databaseComponent.getUserPrefs();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

    }

    /**
     * Yields the CityDataDao from getAuthStore(); used as cacheStore.
     */
    public static final class AnalyticsProvider implements Provider {

        public final app.database.AppComponent databaseComponent;

        public AnalyticsProvider(app.database.AppComponent databaseComponent) {
            this.databaseComponent = databaseComponent;
        }

        public Object get() {
            CityDataDao o = databaseComponent.getAuthStore();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

    }

    /**
     * Yields the AppCoreDatabase; the first input of repositoryHub.
     */
    public static final class DatabaseProvider implements Provider {

        public final app.database.AppComponent databaseComponent;

        public DatabaseProvider(app.database.AppComponent databaseComponent) {
            this.databaseComponent = databaseComponent;
        }

        public Object get() {
            AppCoreDatabase o = databaseComponent.getAppCoreDatabase();
            AppUtils.requireNonNullComponent(o);
            return o;
        }

    }

}
