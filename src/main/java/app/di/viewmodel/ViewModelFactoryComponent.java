/*
 * Wires the dependency graph for three e-paper subscription view models and exposes one factory
 * that hands each one out by its class. The constructor builds leaf providers that each fetch one
 * dependency from a passed-in component. It composes them into service and repository factories,
 * then wraps one provider per view model and registers them in a class-keyed map. Construction
 * order matters: every provider is created before anything that takes it. factoryProvider3,
 * sessionProvider and viewModelScope are shared by all three view model branches, so each branch
 * receives the same instances.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import app.di.EpaperDetailSubsIntroViewModel;
import app.di.EpaperSubsIntroViewModel;
import app.di.EpaperSubscriptionExpireViewModel;
import app.di.ProviderFactory;
import app.di.providers2.AppServiceFactory;
import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;
import app.factory2.AppProviderFactory;
import app.factory2.ProviderFactory2;
import app.injection.ServiceFactory;
import app.repo.SwitchDepProvider;
import app.subscription.api.SubscriptionApi;
import app.subscription2.SubscriptionIntroPrefs;
import app.ui.base.ScreenInfo;
import dagger.internal.Preconditions;
import app.di5.MultiProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import data.remote.update.MapFactoryHelper;
import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;
import di.factories.SwitchingProvider;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;
import retrofit2.Retrofit;

public final class ViewModelFactoryComponent {
    public Provider<SubscriptionApi> analyticsProvider;
    public SwitchingProvider repositoryProvider;
    public ServiceFactory factoryProvider3;
    public SessionProvider sessionProvider;
    public ProviderFactory2 factoryProvider;
    public Provider<ScreenInfo> networkProvider;
    public SwitchDepProvider viewModelScope;
    public app.epaper.imagerequest.ServiceFactory cityRepository;
    /**
     * Whatever the names suggest, these three fields provide EpaperSubsIntroViewModel,
     * EpaperDetailSubsIntroViewModel and EpaperSubscriptionExpireViewModel, and each is the value
     * registered under that class in the map.
     */
    public Provider<EpaperSubsIntroViewModel> rajyaUseCaseProvider;
    public Provider<EpaperDetailSubsIntroViewModel> cityUseCaseProvider;
    public Provider<EpaperSubscriptionExpireViewModel> searchUseCaseProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * The provider for callers; it wraps viewModelFactoryProvider, so requests reach the
     * map-backed factory built at the end of the constructor.
     */
    public Provider<ViewModelProvider.Factory> viewModelFactory;

    public ViewModelFactoryComponent(
            SubscriptionDataSource appModule,
            AppComponent networkComponent,
            ProviderHolder contextModule,
            app.database.AppComponent databaseComponent) {


        // The Retrofit from networkComponent feeds an AppServiceFactory over appModule. That
        // factory, wrapped once in DoubleCheck.provider, becomes analyticsProvider and the source
        // of repositoryProvider.
        ContextProvider contextProvider = new ContextProvider(networkComponent);
        this.analyticsProvider = DoubleCheck.provider(new AppServiceFactory(appModule, contextProvider, 3));
        this.repositoryProvider = SwitchingProvider.create(analyticsProvider);

        // Two DAO providers over databaseComponent and a SubscriptionIntroPrefs provider over
        // networkComponent are combined by createWithDefault. Their constructors only store the
        // component, and each lookup happens in get().
        PreferencesProvider preferencesProvider = new PreferencesProvider(databaseComponent);
        ConfigProvider configProvider = new ConfigProvider(databaseComponent);
        SettingsProvider settingsProvider = new SettingsProvider(networkComponent);
        ProviderFactory providerFactory = ProviderFactory.createWithDefault(preferencesProvider,configProvider,settingsProvider);

        // factoryProvider3 is reused by every view model branch below, so it must be assigned
        // before ProviderFactory2 and the later factories read the field.
        ServiceFactory serviceFactory = ServiceFactory.create(repositoryProvider,providerFactory);
        this.factoryProvider3 = serviceFactory;

        // The local shadows the field of the same name; both point to one object, and the later
        // factories read this.sessionProvider, so this assignment must stay above them.
        SessionProvider sessionProvider = new SessionProvider(contextModule);
        this.sessionProvider = sessionProvider;
        this.factoryProvider = new ProviderFactory2(factoryProvider3,sessionProvider,4);

        // The ScreenInfo from appModule is wrapped once and turned into viewModelScope, which all
        // three view model providers also receive.
        this.networkProvider = DoubleCheck.provider(new MultiProvider(appModule,1));

        SwitchDepProvider switchDepProvider = SwitchDepProvider.create(networkProvider);
        viewModelScope = switchDepProvider;

        app.epaper.imagerequest.ServiceFactory cityRepositoryFactory = new app.epaper.imagerequest.ServiceFactory(factoryProvider3,viewModelScope,this.sessionProvider,5);
        cityRepository = cityRepositoryFactory;

        this.rajyaUseCaseProvider = DoubleCheck.provider(new ProviderFactory(factoryProvider,cityRepository,viewModelScope,0));

        app.factory2.ServiceFactory serviceFactory1 = new app.factory2.ServiceFactory(factoryProvider3,this.sessionProvider,6);
        this.cityUseCaseProvider = DoubleCheck.provider(new app.di.ServiceFactory(serviceFactory1,cityRepository,viewModelScope,0));

        // The expiry view model is the only branch that skips cityRepository; it takes a
        // ProviderFactory over factoryProvider3 and the session provider, plus viewModelScope.
        app.factory2.ProviderFactory providerFactory1 = new app.factory2.ProviderFactory(factoryProvider3,this.sessionProvider,5);
        this.searchUseCaseProvider = DoubleCheck.provider(new AppProviderFactory(providerFactory1,viewModelScope,5));

        // The builder is sized for the three entries put into it. Adding a view model means
        // putting its class and provider here and raising the size.
        MapProviderFactory.Builder builder = MapProviderFactory.builder(3);
        builder.put(EpaperSubsIntroViewModel.class, rajyaUseCaseProvider);
        builder.put(EpaperDetailSubsIntroViewModel.class, cityUseCaseProvider);
        builder.put(EpaperSubscriptionExpireViewModel.class, searchUseCaseProvider);
        this.viewModelFactoryProvider = SingleCheck.provider(MapFactoryHelper.create(builder.build()));

        viewModelFactory = DoubleCheck.provider((Provider) viewModelFactoryProvider);
    }

    /**
     * Fetches Retrofit from the AppComponent on every get() call, with no caching of its own, and
     * passes it through Preconditions.checkNotNullFromComponent before returning it. The other nested
     * providers follow the same pattern with a different getter.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent appComponent;

        public ContextProvider(AppComponent networkreComponent) {
            this.appComponent = networkreComponent;
        }

        @Override
        public final Object get() {
            Retrofit retrofit = appComponent.getRetrofit();
            Preconditions.checkNotNullFromComponent(retrofit);
            return retrofit;
        }
    }
    /**
     * Returns the SubscriptionStatusDao that subscriptionStatusDao() gives on the database component.
     */
    public static final class PreferencesProvider implements Provider {

        public final app.database.AppComponent databaseComponent;
        public PreferencesProvider(app.database.AppComponent databaseComponent) {
            this.databaseComponent = databaseComponent;
        }
        @Override
        public final Object get() {
            SubscriptionStatusDao statusDao = databaseComponent.subscriptionStatusDao();
            Preconditions.checkNotNullFromComponent(statusDao);
            return statusDao;
        }
    }

    /**
     * Returns the SubscriptionConfigDao that getConnectivityChecker() gives on the database
     * component.
     */
    public static final class ConfigProvider implements Provider {

        public final app.database.AppComponent databaseComponent;
        public ConfigProvider(app.database.AppComponent databaseComponent) {
            this.databaseComponent = databaseComponent;
        }
        @Override
        public final Object get() {
            SubscriptionConfigDao configDao = databaseComponent.getConnectivityChecker();
            Preconditions.checkNotNullFromComponent(configDao);
            return configDao;
        }
    }


    /**
     * Returns the SubscriptionIntroPrefs that getLocation() gives on the app component.
     */
    public static final class SettingsProvider implements Provider {

        public final AppComponent appComponent;
        public SettingsProvider(AppComponent repositoryComponent) {
            this.appComponent = repositoryComponent;
        }
        @Override
        public final Object get() {
            SubscriptionIntroPrefs introPrefs = appComponent.getLocation();
            Preconditions.checkNotNullFromComponent(introPrefs);
            return introPrefs;
        }
    }

    /**
     * Returns the CoroutineDispatcher from getIoScope() on the ProviderHolder; it feeds the factories of all
     * three view models.
     */
    public static final class SessionProvider implements Provider {

        public final ProviderHolder providerHolder;


        public SessionProvider(ProviderHolder providerHolder ) {
            this.providerHolder = providerHolder;
        }

        @Override
        public final Object get() {
            CoroutineDispatcher billing = providerHolder.getIoScope();
            Preconditions.checkNotNullFromComponent(billing);
            return billing;
        }
    }


}
