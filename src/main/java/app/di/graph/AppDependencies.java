/*
 * Builds a dependency graph once, in the constructor, from a deep-link handler, feature
 * dependencies and three components. Each nested Provider class adapts one getter of AppComponent,
 * DatabaseComponent or ProviderHolder; on every get() it passes the result through
 * AppUtils.requireNonNullComponent and returns it. The constructor feeds these adapters into
 * factories in dependency order. It stores most intermediate results in public fields and reads
 * them back into locals for the next step. It ends with a view-model factory provider keyed by
 * OtpVerificationViewModel and UserProfileViewModel, plus a resource-helper provider.
 */
package app.di.graph;

import android.content.Context;

import app.factory2.AppProviderFactory;
import com.valbeto.libraries.actions.data.UserProfileDeepLinkData;
import app.factories.CompositeProviderFactory;
import contextmodule.ModuleContextFactory;
import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.di4.ViewModelFactory;
import data.DataModule;
import app.repo.SwitchDepProvider;
import app.database.DatabaseComponent;
import app.deeplink5.UserProfileDeepLinkHandler;
import app.factory.ComponentProvider;
import factory.DataSourceFactory;
import factory.DispatcherSwitchFactory;
import factory.RemoteDataSourceFactory;
import factory.RepositoryFactory;
import factory.SwitchFactory;
import feature.FeatureDependencies;
import graph.FeatureGraph;
import dagger.internal.MapProviderFactory;
import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import merged.MergedFactory;
import modulefactory.ModuleProviderFactory;
import modulefactory.ModuleSwitchFactory;
import app.di.providers2.SubscriptionApiFactory;
import modules.ContextModuleFactory;
import modules.DependentModuleFactory;
import modules.SimpleModuleFactory;
import network.ApiClient;
import app.ui.dialogs.OtpVerificationViewModel;
import app.download.di.DownloadServiceFactory;
import app.download.di.UserProfileViewModel;
import profiledata.ProfileDataSource;
import profiledata.ProfileSwitchFactory;
import profileremote.ProfileApi;
import profileremote.ProfileRemoteDataSource;
import providers.ProviderFactory;
import login.remote.LoginApi;
import login.remote.LoginRemoteDataSource;
import repository.ProfileRepository;
import resources.ResourceHelper;
import app.analytics3.SingletonFactory;
import storage.LocalStore;
import app.util2.AppUtils;
import viewmodel.ModuleFactory;
import app.provider3.ContextProvider;
import wrappers.SingleProviderFactory;

public final class AppDependencies {
    /**
     * Every field is assigned once, in the constructor. Later steps read earlier fields, so a
     * field read before its assignment would still be null.
     */
    public ResourceProvider resourceProvider;
    public ContextProvider coreComponent;
    public SwitchFactory validationResult;
    public PreferencesProvider preferencesProvider;
    public DatabaseProvider databaseProvider;
    public Provider<LoginApi> loginApiProvider;
    public Provider<LoginRemoteDataSource> sessionProvider;
    public FeatureGraph rsaInfo;
    public Provider<Context> settingsProvider;
    public Provider<ApiClient> featureProvider;
    public DispatcherProvider dispatcherProvider;
    public MergedFactory useCaseFactory;
    public AppProviderFactory appProviderFactory;
    public DataModule dataModule;
    public CompositeProviderFactory compositeProviderFactory;
    public Provider<LocalStore> localStoreProvider;
    public ProfileSwitchFactory profileSwitchFactory;
    public ComponentProvider componentProvider;
    public Provider<ProfileDataSource> profileDataSourceProvider;
    public Provider<ProfileRepository> profileRepositoryProvider;
    public ModuleFactory moduleFactory;
    public MergedFactory otpVerificationViewModelFactory;
    public RepositoryFactory repositoryFactory;
    public Provider<UserProfileDeepLinkData> userProfileDeepLinkDataProvider;
    public Provider<ProfileApi> profileApiProvider;
    public Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider;
    public DownloadServiceFactory userProfileViewModelFactory;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<ResourceHelper> resourceHelperProvider;

    /**
     * Adapts AppComponent.getLocation(). Nothing is cached here, so each get() asks the component
     * again.
     */
    public static final class AccountProvider implements Provider {
        public final AppComponent coreComponent;

        @Override
        public final Object get() {
            Object location = this.coreComponent.getLocation();
            AppUtils.requireNonNullComponent(location);
            return location;
        }

        public AccountProvider(AppComponent appComponent) {
            this.coreComponent = appComponent;
        }
    }

    /**
     * Adapts DatabaseComponent.getPreferenceStore(); in the constructor it is one of the inputs of
     * validationResult.
     */
    public static final class AnalyticsProvider implements Provider {
        public final DatabaseComponent featureComponent;

        @Override
        public final Object get() {
            Object preferenceStore = this.featureComponent.getPreferenceStore();
            AppUtils.requireNonNullComponent(preferenceStore);
            return preferenceStore;
        }

        public AnalyticsProvider(DatabaseComponent databaseComponent) {
            this.featureComponent = databaseComponent;
        }
    }

    /**
     * Adapts DatabaseComponent.getNetworkMonitor(); the constructor passes it to
     * ProviderFactory.createWithDefault.
     */
    public static final class ConfigProvider implements Provider {
        public final DatabaseComponent featureComponent;

        @Override
        public final Object get() {
            Object networkMonitor = this.featureComponent.getNetworkMonitor();
            AppUtils.requireNonNullComponent(networkMonitor);
            return networkMonitor;
        }

        public ConfigProvider(DatabaseComponent databaseComponent) {
            this.featureComponent = databaseComponent;
        }
    }

    /**
     * Its get() returns AppComponent's retrofit object. The constructor keeps it in
     * databaseProvider and hands it to both the login API factory and the profile API factory.
     */
    public static final class DatabaseProvider implements Provider {
        public final AppComponent coreComponent;

        @Override
        public final Object get() {
            Object retrofit = this.coreComponent.getRetrofit();
            AppUtils.requireNonNullComponent(retrofit);
            return retrofit;
        }

        public DatabaseProvider(AppComponent appComponent) {
            this.coreComponent = appComponent;
        }
    }

    /**
     * Yields ProviderHolder's io scope. The one instance kept in dispatcherProvider is passed to
     * every factory below that takes a dispatcher.
     */
    public static final class DispatcherProvider implements Provider {
        public final ProviderHolder dataComponent;

        @Override
        public final Object get() {
            Object ioScope = this.dataComponent.getIoScope();
            AppUtils.requireNonNullComponent(ioScope);
            return ioScope;
        }

        public DispatcherProvider(ProviderHolder providerHolder) {
            this.dataComponent = providerHolder;
        }
    }

    /**
     * Yields AppComponent's feature flags; in the constructor it feeds only validationResult.
     */
    public static final class FlagsProvider implements Provider {
        public final AppComponent coreComponent;

        @Override
        public final Object get() {
            Object featureFlags = this.coreComponent.getFeatureFlags();
            AppUtils.requireNonNullComponent(featureFlags);
            return featureFlags;
        }

        public FlagsProvider(AppComponent appComponent) {
            this.coreComponent = appComponent;
        }
    }

    /**
     * Yields AppComponent's gateway object, which is another input of validationResult.
     */
    public static final class LocaleProvider implements Provider {
        public final AppComponent coreComponent;

        @Override
        public final Object get() {
            Object gateway = this.coreComponent.getGateway();
            AppUtils.requireNonNullComponent(gateway);
            return gateway;
        }

        public LocaleProvider(AppComponent appComponent) {
            this.coreComponent = appComponent;
        }
    }

    /**
     * Yields AppComponent's app preferences, which are the only provider passed to dataModule.
     */
    public static final class NetworkProvider implements Provider {
        public final AppComponent coreComponent;

        @Override
        public final Object get() {
            Object appPreferences = this.coreComponent.getAppPreferences();
            AppUtils.requireNonNullComponent(appPreferences);
            return appPreferences;
        }

        public NetworkProvider(AppComponent appComponent) {
            this.coreComponent = appComponent;
        }
    }

    /**
     * Yields AppComponent's auth token store. It is kept in preferencesProvider and passed to rsaInfo.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppComponent coreComponent;

        @Override
        public final Object get() {
            Object cacheStore = this.coreComponent.authTokenStore();
            AppUtils.requireNonNullComponent(cacheStore);
            return cacheStore;
        }

        public PreferencesProvider(AppComponent appComponent) {
            this.coreComponent = appComponent;
        }
    }

    /**
     * Yields AppComponent's analytics object. It is kept in resourceProvider and reused for
     * coreComponent, validationResult and featureProvider.
     */
    public static final class ResourceProvider implements Provider {
        public final AppComponent coreComponent;

        @Override
        public final Object get() {
            Object analytics = this.coreComponent.getAnalytics();
            AppUtils.requireNonNullComponent(analytics);
            return analytics;
        }

        public ResourceProvider(AppComponent appComponent) {
            this.coreComponent = appComponent;
        }
    }

    /**
     * Yields DatabaseComponent's connectivity checker, which is the second input of
     * providerFactory.
     */
    public static final class SettingsProvider implements Provider {
        public final DatabaseComponent featureComponent;

        @Override
        public final Object get() {
            Object connectivityChecker = this.featureComponent.getConnectivityChecker();
            AppUtils.requireNonNullComponent(connectivityChecker);
            return connectivityChecker;
        }

        public SettingsProvider(DatabaseComponent databaseComponent) {
            this.featureComponent = databaseComponent;
        }
    }

    /**
     * Order matters throughout: each statement reads only fields and locals set by the statements
     * before it.
     */
    public AppDependencies(UserProfileDeepLinkHandler userProfileDeepLinkHandler, FeatureDependencies featureDependencies, AppComponent appComponent, ProviderHolder providerHolder, DatabaseComponent databaseComponent) {
        // resourceProvider is assigned inside the argument, so the field is already set when
        // ContextProvider.create wraps it into coreComponent.
        coreComponent = ContextProvider.create(resourceProvider = new ResourceProvider(appComponent));
        LocaleProvider localeProvider = new LocaleProvider(appComponent);
        FlagsProvider flagsProvider = new FlagsProvider(appComponent);
        AnalyticsProvider analyticsProvider = new AnalyticsProvider(databaseComponent);
        ResourceProvider resources = resourceProvider;
        // validationResult combines the analytics, gateway, feature-flag and preference-store
        // providers, so it draws on both AppComponent and DatabaseComponent.
        validationResult = new SwitchFactory(resources, localeProvider, flagsProvider, analyticsProvider, 1);
        preferencesProvider = new PreferencesProvider(appComponent);
        DatabaseProvider database = this.databaseProvider = new DatabaseProvider(appComponent);
        // The login API factory takes the handler and the retrofit-yielding database provider.
        // sessionProvider is built on its result, so these two statements must stay in this order.
        Provider loginApi = loginApiProvider = DoubleCheck.provider(new SubscriptionApiFactory(userProfileDeepLinkHandler, database, 6));
        Provider session = sessionProvider = DoubleCheck.provider(new SwitchDepProvider(loginApi, 5));
        ContextProvider contextProvider = coreComponent;
        SwitchFactory switchFactory = validationResult;
        PreferencesProvider preferences = preferencesProvider;
        // rsaInfo needs coreComponent, validationResult, preferencesProvider and sessionProvider,
        // so it comes after all four are set. useCaseFactory, appProviderFactory and
        // componentProvider reuse it later.
        rsaInfo = new FeatureGraph(contextProvider, switchFactory, preferences, session, 2);
        Provider context = this.settingsProvider = DoubleCheck.provider(new ModuleContextFactory(userProfileDeepLinkHandler, 4));
        ResourceProvider resources2 = resourceProvider;
        // featureProvider depends on settingsProvider, so the context factory must be wrapped
        // first. The resulting apiClient then feeds the three data-layer factories that follow.
        Provider apiClient = DoubleCheck.provider(new ProviderFactory(userProfileDeepLinkHandler, context, resources2));
        featureProvider = apiClient;
        // A single DispatcherProvider is created here and stored in dispatcherProvider;
        // dispatcher2 through dispatcher4 later read back this same object.
        DispatcherProvider dispatcher = new DispatcherProvider(providerHolder);
        dispatcherProvider = dispatcher;
        DataSourceFactory dataSourceFactory = new DataSourceFactory(apiClient, dispatcher, 13);
        // This ComponentProvider is built over apiClient and passed only into useCaseFactory. The
        // componentProvider field holds a different instance, built over rsaInfo.
        ComponentProvider apiComponentProvider = new ComponentProvider(apiClient, dispatcher, 9);
        RemoteDataSourceFactory remoteDataSourceFactory = new RemoteDataSourceFactory(apiClient, dispatcher, 10);
        FeatureGraph featureGraph = rsaInfo;
        // The same SingletonFactory holder instance goes into both useCaseFactory and
        // appProviderFactory.
        SingletonFactory singletonFactory = SingletonFactory.Holder.instance;
        this.useCaseFactory = new MergedFactory(featureGraph, dataSourceFactory, apiComponentProvider, remoteDataSourceFactory, singletonFactory, dispatcher, 1);
        this.appProviderFactory = new AppProviderFactory(featureGraph, singletonFactory, dispatcher, 1);
        NetworkProvider networkProvider = new NetworkProvider(appComponent);
        this.dataModule = new DataModule(networkProvider, 10);
        // providerFactory mixes two DatabaseComponent adapters with one AppComponent adapter.
        // Together with dataModule and sessionProvider it feeds compositeProviderFactory.
        ProviderFactory providerFactory = ProviderFactory.createWithDefault(new ConfigProvider(databaseComponent), new SettingsProvider(databaseComponent), new AccountProvider(appComponent));
        ContextProvider contextProvider2 = coreComponent;
        DataModule dataModule = this.dataModule;
        Provider<LoginRemoteDataSource> session2 = sessionProvider;
        this.compositeProviderFactory = new CompositeProviderFactory(contextProvider2, dataModule, providerFactory, session2, 0);
        // localStoreProvider is assigned inside the call. The local localStore is the
        // SwitchDepProvider wrapper around it, and only that wrapper reaches profileSwitchFactory.
        SwitchDepProvider localStore = SwitchDepProvider.create(localStoreProvider = DoubleCheck.provider(new ModuleSwitchFactory(userProfileDeepLinkHandler, 3)));
        CompositeProviderFactory compositeProviderFactory = this.compositeProviderFactory;
        DispatcherProvider dispatcher2 = dispatcherProvider;
        // profileSwitchFactory is built on compositeProviderFactory, and both view-model factories
        // below use it.
        this.profileSwitchFactory = new ProfileSwitchFactory(compositeProviderFactory, localStore, dispatcher2, 0);
        FeatureGraph featureGraph2 = rsaInfo;
        this.componentProvider = new ComponentProvider(featureGraph2, dispatcher2, 10);
        Provider profileDataSource = profileDataSourceProvider = DoubleCheck.provider(new ModuleProviderFactory(userProfileDeepLinkHandler, 7));
        // profileRepositoryProvider wraps a factory over profileDataSourceProvider, so the
        // data-source provider must exist first. Both view-model factories take this repository
        // provider.
        this.profileRepositoryProvider = DoubleCheck.provider(new DependentModuleFactory(userProfileDeepLinkHandler, profileDataSource, 4));
        ModuleFactory moduleFactory = this.moduleFactory = ModuleFactory.create(dispatcherProvider);
        MergedFactory useCaseFactory = this.useCaseFactory;
        AppProviderFactory appProviderFactory = this.appProviderFactory;
        ProfileSwitchFactory profileSwitchFactory = this.profileSwitchFactory;
        ComponentProvider componentProvider = this.componentProvider;
        Provider<ProfileRepository> profileRepository = this.profileRepositoryProvider;
        // otpVerificationViewModelFactory uses the MergedFactory class again, with six different
        // inputs, and useCaseFactory is one of them.
        otpVerificationViewModelFactory = new MergedFactory(useCaseFactory, appProviderFactory, profileSwitchFactory, componentProvider, profileRepository, moduleFactory, 2);
        CompositeProviderFactory compositeProviderFactory2 = this.compositeProviderFactory;
        DispatcherProvider dispatcher3 = dispatcherProvider;
        this.repositoryFactory = new RepositoryFactory(compositeProviderFactory2, dispatcher3, 12);
        this.userProfileDeepLinkDataProvider = DoubleCheck.provider(new SimpleModuleFactory(userProfileDeepLinkHandler, 6));
        DatabaseProvider database2 = this.databaseProvider;
        // profileApiProvider is the only provider built from featureDependencies. Like the login
        // API, it also takes the retrofit-yielding databaseProvider.
        Provider profileApi = profileApiProvider = DoubleCheck.provider(new DependentModuleFactory(featureDependencies, database2, 9));
        // The profile chain runs from the API to the remote data source, then
        // SingleProviderFactory, then DispatcherSwitchFactory. Only the last one reaches
        // userProfileViewModelFactory, and it is kept as a local rather than a field.
        Provider profileRemoteDataSource = profileRemoteDataSourceProvider = DoubleCheck.provider(new ContextProvider(profileApi, 11));
        SingleProviderFactory singleProviderFactory = new SingleProviderFactory(profileRemoteDataSource, 8);
        DispatcherProvider dispatcher4 = dispatcherProvider;
        DispatcherSwitchFactory dispatcherSwitchFactory = new DispatcherSwitchFactory(singleProviderFactory, dispatcher4, 27);
        RepositoryFactory repositoryFactory = this.repositoryFactory;
        ProfileSwitchFactory profileSwitchFactory2 = this.profileSwitchFactory;
        Provider<UserProfileDeepLinkData> userProfileDeepLinkData = this.userProfileDeepLinkDataProvider;
        ModuleFactory moduleFactory2 = this.moduleFactory;
        Provider<ProfileRepository> profileRepository2 = this.profileRepositoryProvider;
        Provider<Context> context2 = this.settingsProvider;
        // userProfileViewModelFactory collects seven inputs, including settingsProvider's context
        // and the same profile repository provider the OTP factory uses.
        userProfileViewModelFactory = new DownloadServiceFactory(repositoryFactory, profileSwitchFactory2, userProfileDeepLinkData, moduleFactory2, dispatcherSwitchFactory, profileRepository2, context2);
        // ViewModel class -> provider map for the view model factory
        MapProviderFactory.Builder builder = MapProviderFactory.builder(2);
        // The builder is sized for exactly these two entries; a view-model class not put here has
        // no provider in the built map.
        builder.put(OtpVerificationViewModel.class, otpVerificationViewModelFactory);
        builder.put(UserProfileViewModel.class, userProfileViewModelFactory);
        // The finished map goes to ModuleFactory.createViewModelFactory, and the result is wrapped
        // with SingleCheck.provider, whereas most providers here use DoubleCheck.provider.
        viewModelFactoryProvider = SingleCheck.provider(ModuleFactory.createViewModelFactory(builder.build()));
        Provider<Context> context3 = this.settingsProvider;
        // resourceHelperProvider is built last. It depends only on the handler and
        // settingsProvider, so it must follow that context provider.
        resourceHelperProvider = DoubleCheck.provider(new ContextModuleFactory(userProfileDeepLinkHandler, context3, 2));
    }
}
