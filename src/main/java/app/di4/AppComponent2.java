/*
 * Wires the dependency graph by hand. The constructor creates one provider per dependency from
 * providers made earlier and wraps most of them in DoubleCheck, so each object is created once per
 * component. The accessor methods only read those cached providers. The network graph is circular:
 * AuthApi and ConfigApiService need Retrofit, while Retrofit's HTTP client needs interceptors
 * built from the auth repository and user config that depend on those APIs. An empty
 * DelegateFactory stands in for Retrofit until the end of that chain and is then bound. Preference
 * objects come from AppSwitchProvider classes keyed by an int kind.
 */
package app.di4;

import android.app.Application;

import app.analytics5.GoogleAnalyticsPreference;
import app.auth.api.AuthApi;
import app.auth.repository.AuthRepository;
import app.config.remote.ConfigApiService;
import app.config.sync.CleverTapHeaderInterceptor;
import app.config.sync.ServerHeaderInterceptor;
import app.config.sync.UserConfigSources;
import app.di.provider.HttpFallbackEvaluator;
import app.di.provider.NotificationCategoryDaoProvider;
import app.di5.MultiProvider;
import app.epaper.prefs.EpaperCityVersionHolder;
import app.epaper.prefs.EpaperPrefsStore;
import migration.MigrationHolder;
import app.factory2.AppProviderFactory;
import app.factory2.CaseProviderFactory;
import app.factory2.ClientFactoryAdapter;
import app.factory2.ProviderFactory;
import app.factory2.SeriesPresenter;
import app.factory2.ServiceFactory;
import app.login.domain.SwitchFactory;
import app.login3.LoginSharedPreferences;
import app.net.AppInfoSource;
import app.net.ChainInterceptor;
import app.net.ThrottleGate;
import app.network.RequestInterceptor;
import app.network.result.NetworkConfig;
import app.postjob.flags.PostJobFlags;
import app.provider3.ContextProvider;
import app.repo.SingleDepProvider;
import app.repo.SwitchDepProvider;
import app.settings2.ReaderSettings;
import app.settings4.SettingsPreferences;
import app.subscription2.SubscriptionIntroPrefs;
import app.subscription2.SubscriptionManager;
import app.sync.state.SyncState;
import app.tracking2.AnalyticsTracker;
import app.userconfig2.UserConfigProvider;
import app.userconfig2.UserConfigProviderFactory;
import app.userconfig2.UserConfigProviderImpl;
import auth3.AuthTokenInterceptor;
import auth3.AuthTokenProvider;
import auth3.AuthTokenProviderImpl;
import auth3.AuthUidProvider;
import auth3.DefaultHeaderInterceptor;
import counter.CounterPrefs;
import credentials.AuthTokenStore;
import credentials.CredentialsPreferences;
import data.remote.update.MapFactoryHelper;
import dv.PhoneNumberUtilProvider;
import epaper.api.StoreAdapter;
import epaper.ftue.FtueProvider;
import he.AppComponentProvider;
import he.IApp;
import okhttp3.logging.HttpLoggingInterceptor;
import tracking.dedupe.IdDeduper;
import javax.inject.Provider;
import app.di.providers2.ApiSwitchProvider;
import app.di.providers2.AppApiFactory;
import app.di.providers2.AppServiceFactory;
import app.di.providers2.DatabaseProvider;
import app.di.providers2.DependencyProvider;
import app.di.providers2.ServiceProvider;
import app.di.providers2.ValueFactory;
import notification2.NotificationSettings;
import onboard.data.UserPreferences;
import phone.PhoneNumberHolder;
import preferences.AppPreferences;
import preferences.AuthPreferences;
import preferences.ConfigPreferences;
import r1.HttpLoggingFactory;
import settings.PrefsStore;
import ui.textscale.TextScaleState;
import uv.ApplicationModule;
import injection.DelegateFactory;
import dagger.internal.DoubleCheck;
import injection.InstanceFactory;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AppComponent2 implements AppComponent {
	/**
	 * Returns the AppComponentProvider passed in; both applicationProvider and appInstanceProvider
	 * wrap it, so one object serves as the Application and as the IApp.
	 */
	public InstanceFactory instanceFactory;
	public Provider<Application> applicationProvider;
	public Provider<AppPreferences> appPreferencesProvider;
	public Provider<Converter.Factory> converterFactoryProvider;
	public Provider<OkHttpClient> upstreamClientProvider;
	public Provider<AuthPreferences> authPreferencesProvider;
	public Provider<UserPreferences> userPreferencesProvider;
	public AppProviderFactory appProviderFactory;
	/**
	 * Empty until the constructor binds it to the cached RetrofitProvider; the API providers made
	 * before that point hold this delegate, not Retrofit.
	 */
	public DelegateFactory retrofitDelegate;
	public Provider<AuthApi> authApiProvider;
	public Provider<AuthRepository> authRepositoryProvider;
	public Provider<AuthUidProvider> authUidProvider;
	public ClientFactoryAdapter clientFactoryAdapter;
	public Provider<CredentialsPreferences> credentialsPreferencesProvider;
	public Provider<AuthTokenStore> authTokenStoreProvider;
	public Provider<AuthTokenProviderImpl> authTokenProvider;
	public Provider<AuthTokenInterceptor> authTokenInterceptorProvider;
	/**
	 * Not wrapped in DoubleCheck here, unlike most fields, so whether the token authenticator is
	 * reused depends on SingleDepProvider itself.
	 */
	public SingleDepProvider tokenAuthenticatorFactory;
	public Provider<IApp<String, Integer, Boolean, Float>> appInstanceProvider;
	public Provider<AppInfoSource> appInfoSourceProvider;
	public Provider<DefaultHeaderInterceptor> defaultHeaderInterceptorProvider;
	public Provider<ChainInterceptor> chainInterceptorProvider;
	public Provider<RequestInterceptor> requestInterceptorProvider;
	public app.module.ModuleProvider appModuleProvider;
	public Provider<ConfigPreferences> configPreferencesProvider;
	public SingleDepProvider configPreferencesFactory;
	public Provider<ConfigApiService> configApiServiceProvider;
	public StoreAdapter storeAdapter;
	public Provider<ThrottleGate> throttleGateProvider;
	public Provider<UserConfigSources> userConfigSourcesProvider;
	public Provider<UserConfigProviderImpl> userConfigProvider;
	public Provider<NetworkConfig> networkConfigProvider;
	public Provider<ServerHeaderInterceptor> serverHeaderInterceptorProvider;
	public Provider<CleverTapHeaderInterceptor> cleverTapHeaderInterceptorProvider;
	public Provider<AnalyticsTracker> analyticsTrackerProvider;
	public Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
	public Provider<HttpFallbackEvaluator> httpFallbackEvaluatorProvider;
	public Provider<ReaderSettings> readerSettingsProvider;
	public Provider<SettingsPreferences> settingsPreferencesProvider;
	public Provider<PhoneNumberUtilProvider> phoneNumberUtilProvider;
	public Provider<EpaperPrefsStore> epaperPrefsStoreProvider;
	public Provider<GoogleAnalyticsPreference> googleAnalyticsPreferenceProvider;
	public Provider<IdDeduper> idDeduperProvider;
	public Provider<SyncState> syncStateProvider;
	public Provider<SubscriptionIntroPrefs> subscriptionIntroPrefsProvider;
	public Provider<SubscriptionManager> subscriptionManagerProvider;
	public Provider<EpaperCityVersionHolder> epaperCityVersionHolderProvider;
	public Provider<TextScaleState> textScaleStateProvider;
	public Provider<CounterPrefs> counterPrefsProvider;
	public Provider<LoginSharedPreferences> loginSharedPreferencesProvider;
	public Provider<PostJobFlags> postJobFlagsProvider;
	public Provider<PrefsStore> prefsStoreProvider;
	public Provider<NotificationSettings> notificationSettingsProvider;

	public AppComponent2(ServiceBundle moduleProvider, AppDependencies appDependencies, MigrationHolder dataMigrationHolder, MigrationHolder dataMigrationHolder2, ApplicationModule applicationModule, AppComponentProvider appComponentProvider) {
		// A null provider fails at once with NullPointerException instead of later inside the
		// graph.
		if (appComponentProvider == null) {
			throw new NullPointerException("instance cannot be null");
		}
		this.instanceFactory = new InstanceFactory<>(appComponentProvider);
		this.applicationProvider = DoubleCheck.provider(this.instanceFactory);
		// Every preference provider draws on this one cached Application, so they all receive the
		// same instance.
		this.appPreferencesProvider = DoubleCheck.provider(new AppSwitchProviderF(dataMigrationHolder, this.applicationProvider, 1));
		this.converterFactoryProvider = DoubleCheck.provider(new JsonConverterProvider(moduleProvider));
		this.upstreamClientProvider = DoubleCheck.provider(new MultiProvider(moduleProvider, 15));
		this.authPreferencesProvider = DoubleCheck.provider(new AppSwitchProviderE(dataMigrationHolder, this.applicationProvider, 0));
		// The trailing int picks what the shared class builds: for AppSwitchProviderC, 1 gives
		// UserPreferences here and 0 gives ConfigPreferences further down.
		this.userPreferencesProvider = DoubleCheck.provider(new AppSwitchProviderC(dataMigrationHolder, this.applicationProvider, 1));
		// Left unwrapped; its only consumer is the auth repository provider, which is cached.
		this.appProviderFactory = new AppProviderFactory(this.authPreferencesProvider, this.userPreferencesProvider, 21);
		this.retrofitDelegate = new DelegateFactory<>();
		// Captures the still-empty delegate; nothing resolves this provider inside the
		// constructor, so the delegate only has to be bound before first use.
		this.authApiProvider = DoubleCheck.provider(new app.di5.ModuleProvider(appDependencies, this.retrofitDelegate, 13));
		SwitchDepProvider switchDepProvider = new SwitchDepProvider(this.authApiProvider, 10);
		this.authRepositoryProvider = DoubleCheck.provider(new CaseProviderFactory(this.appProviderFactory, switchDepProvider, 17));
		this.authUidProvider = DoubleCheck.provider(new app.di5.ServiceFactory(moduleProvider, this.authRepositoryProvider, 6));
		// One singleton with no state feeds the client factory adapter and both user config
		// factories below.
		NonNullProvider dispatcherProvider = NonNullProvider.InstanceHolder.instance;
		this.clientFactoryAdapter = new ClientFactoryAdapter(this.authRepositoryProvider, dispatcherProvider, 24);
		this.credentialsPreferencesProvider = DoubleCheck.provider(new AppSwitchProviderD(dataMigrationHolder, this.applicationProvider, 0));
		this.authTokenStoreProvider = DoubleCheck.provider(new SingleDepProvider(this.credentialsPreferencesProvider, 8));
		// The token provider depends on uid, client adapter, repository and token store, so it
		// sits behind the API cycle; the auth interceptor and authenticator below both read this
		// one cached instance.
		this.authTokenProvider = DoubleCheck.provider(new FtueProvider(this.authUidProvider, this.clientFactoryAdapter, this.authRepositoryProvider, this.authTokenStoreProvider, 4));
		this.authTokenInterceptorProvider = DoubleCheck.provider(new MapFactoryHelper(this.authTokenProvider, 9));
		this.tokenAuthenticatorFactory = new SingleDepProvider(this.authTokenProvider, 9);
		// Wraps the same instanceFactory as applicationProvider, typed as IApp, so both providers
		// return the same object.
		this.appInstanceProvider = DoubleCheck.provider(this.instanceFactory);
		this.appInfoSourceProvider = DoubleCheck.provider(new ValueFactory(appDependencies, 8));
		this.defaultHeaderInterceptorProvider = DoubleCheck.provider(new ServiceFactory(this.appInstanceProvider, this.appInfoSourceProvider, 21));
		this.chainInterceptorProvider = DoubleCheck.provider(new app.di.provider3.ModuleProvider(appDependencies, 10));
		this.requestInterceptorProvider = DoubleCheck.provider(new MultiProvider(appDependencies, 14));
		this.appModuleProvider = new app.module.ModuleProvider(appDependencies, 12);
		this.configPreferencesProvider = DoubleCheck.provider(new AppSwitchProviderC(dataMigrationHolder, this.applicationProvider, 0));
		this.configPreferencesFactory = new SingleDepProvider(this.configPreferencesProvider, 10);
		// A second user of the empty delegate: through this config API, the user config sources,
		// the user config provider and the server and CleverTap header interceptors also wait on
		// Retrofit.
		this.configApiServiceProvider = DoubleCheck.provider(new ApiSwitchProvider(appDependencies, this.retrofitDelegate, 6));
		this.storeAdapter = new StoreAdapter(this.configApiServiceProvider, 8);
		this.throttleGateProvider = DoubleCheck.provider(new ServiceProvider(appDependencies, 8));
		this.userConfigSourcesProvider = DoubleCheck.provider(new SwitchFactory(this.configPreferencesFactory, this.storeAdapter, this.throttleGateProvider, 7));
		// Two unwrapped factories over the same user config sources and dispatcher feed
		// UserConfigProviderFactory.
		ProviderFactory providerFactory = new ProviderFactory(this.userConfigSourcesProvider, dispatcherProvider, 24);
		ServiceFactory serviceFactory = new ServiceFactory(this.userConfigSourcesProvider, dispatcherProvider, 22);
		this.userConfigProvider = DoubleCheck.provider(new UserConfigProviderFactory(this.appModuleProvider, providerFactory, serviceFactory, this.appInstanceProvider));
		this.networkConfigProvider = DoubleCheck.provider(new DatabaseProvider(appDependencies, 12));
		this.serverHeaderInterceptorProvider = DoubleCheck.provider(new SeriesPresenter(this.userConfigProvider, this.networkConfigProvider, 22));
		this.cleverTapHeaderInterceptorProvider = DoubleCheck.provider(new AppServiceFactory(appDependencies, this.userConfigProvider, 12));
		this.analyticsTrackerProvider = DoubleCheck.provider(new DependencyProvider(moduleProvider, 10));
		this.httpLoggingInterceptorProvider = DoubleCheck.provider(new HttpLoggingFactory(appDependencies, this.analyticsTrackerProvider, 9));
		this.httpFallbackEvaluatorProvider = DoubleCheck.provider(NotificationCategoryDaoProvider.InstanceHolder.INSTANCE);
		// Left unwrapped because RetrofitProvider reads it through a lazy inside its single cached
		// get(). So one HTTP client is built per component, and only when Retrofit first needs it.
		HttpClientProvider httpClientProvider = new HttpClientProvider(appDependencies, this.upstreamClientProvider, this.authTokenInterceptorProvider, this.tokenAuthenticatorFactory, this.defaultHeaderInterceptorProvider, this.chainInterceptorProvider, this.requestInterceptorProvider, this.serverHeaderInterceptorProvider, this.cleverTapHeaderInterceptorProvider, this.appPreferencesProvider, this.httpLoggingInterceptorProvider, this.analyticsTrackerProvider, this.httpFallbackEvaluatorProvider);
		// The API providers above resolve Retrofit through this delegate, which is bound only once.
		DelegateFactory retrofitDelegate = this.retrofitDelegate;
		Provider retrofitProvider = DoubleCheck.provider(new RetrofitProvider(appDependencies, httpClientProvider, this.converterFactoryProvider));
		if (retrofitDelegate.delegate != null) {
			throw new IllegalStateException();
		}
		// Every provider above that captured the delegate now reaches this cached
		// RetrofitProvider; none of them was resolved earlier, so no read reached the empty
		// delegate.
		retrofitDelegate.delegate = retrofitProvider;
		// The remaining providers are outside the network cycle, so their position after the
		// delegate binding does not matter; each is cached by DoubleCheck.
		this.readerSettingsProvider = DoubleCheck.provider(new AppSwitchProviderB(dataMigrationHolder, this.applicationProvider, 0));
		this.settingsPreferencesProvider = DoubleCheck.provider(new AppApiFactory(dataMigrationHolder, this.applicationProvider, 11));
		// Unlike the other preference providers, this one uses the second MigrationHolder.
		this.phoneNumberUtilProvider = DoubleCheck.provider(new app.di5.ModuleProvider(dataMigrationHolder2, this.applicationProvider, 12));
		this.epaperPrefsStoreProvider = DoubleCheck.provider(new AppSwitchProviderF(dataMigrationHolder, this.applicationProvider, 0));
		this.googleAnalyticsPreferenceProvider = DoubleCheck.provider(new AppSwitchProviderA(dataMigrationHolder, this.applicationProvider, 0));
		// The applicationModule supplies these providers, with the int again selecting what each
		// shared class builds.
		this.idDeduperProvider = DoubleCheck.provider(new DependencyProvider(applicationModule, 9));
		this.syncStateProvider = DoubleCheck.provider(new ContextProvider(applicationModule, 11));
		this.subscriptionIntroPrefsProvider = DoubleCheck.provider(new AppSwitchProviderE(dataMigrationHolder, this.applicationProvider, 1));
		this.subscriptionManagerProvider = DoubleCheck.provider(new MultiProvider(applicationModule, 13));
		this.epaperCityVersionHolderProvider = DoubleCheck.provider(new app.module.ModuleProvider(applicationModule, 11));
		this.textScaleStateProvider = DoubleCheck.provider(new AppSwitchProviderG(dataMigrationHolder, this.applicationProvider, 0));
		this.counterPrefsProvider = DoubleCheck.provider(new AppSwitchProviderB(dataMigrationHolder, this.applicationProvider, 1));
		this.loginSharedPreferencesProvider = DoubleCheck.provider(new AppSwitchProviderD(dataMigrationHolder, this.applicationProvider, 1));
		this.postJobFlagsProvider = DoubleCheck.provider(new AppSwitchProviderG(dataMigrationHolder, this.applicationProvider, 1));
		this.prefsStoreProvider = DoubleCheck.provider(new app.di.provider3.ModuleProvider(applicationModule, 9));
		this.notificationSettingsProvider = DoubleCheck.provider(new AppSwitchProviderA(dataMigrationHolder, this.applicationProvider, 1));
	}

	@Override
	public final AuthTokenProvider authTokenProvider() {
		// Returns the cached AuthTokenProviderImpl through its AuthTokenProvider interface.
		return this.authTokenProvider.get();
	}

	@Override
	public final ReaderSettings readerSettings() {
		return this.readerSettingsProvider.get();
	}

	@Override
	public final AuthUidProvider authUidProvider() {
		return this.authUidProvider.get();
	}

	@Override
	public final AppPreferences appPreferences() {
		// The same cached instance that HttpClientProvider reads to decide whether the client is
		// limited to HTTP/1.1.
		return this.appPreferencesProvider.get();
	}

	@Override
	public final CounterPrefs counterPrefs() {
		return this.counterPrefsProvider.get();
	}

	@Override
	public final RequestInterceptor requestInterceptor() {
		// The same cached interceptor that is added to the HTTP client.
		return this.requestInterceptorProvider.get();
	}

	@Override
	public final AuthPreferences authPreferences() {
		return this.authPreferencesProvider.get();
	}

	@Override
	public final Retrofit retrofit() {
		// The first call runs RetrofitProvider.get, which validates the base URL then; the HTTP
		// client is built only when the lazy inside Retrofit's client factory is first read.
		return (Retrofit) this.retrofitDelegate.get();
	}

	@Override
	public final PrefsStore prefsStore() {
		return this.prefsStoreProvider.get();
	}

	@Override
	public final AuthTokenStore authTokenStore() {
		return this.authTokenStoreProvider.get();
	}

	@Override
	public final ConfigPreferences configPreferences() {
		return this.configPreferencesProvider.get();
	}

	@Override
	public final SubscriptionIntroPrefs subscriptionIntroPrefs() {
		return this.subscriptionIntroPrefsProvider.get();
	}

	@Override
	public final NotificationSettings notificationSettings() {
		return this.notificationSettingsProvider.get();
	}

	@Override
	public final UserPreferences userPreferences() {
		return this.userPreferencesProvider.get();
	}

	@Override
	public final SettingsPreferences settingsPreferences() {
		return this.settingsPreferencesProvider.get();
	}

	@Override
	public final PhoneNumberHolder phoneNumberHolder() {
		// Builds a new holder on each call, unlike the other accessors, around the cached phone
		// number util.
		return new PhoneNumberHolder(this.phoneNumberUtilProvider.get());
	}

	@Override
	public final SubscriptionManager subscriptionManager() {
		return this.subscriptionManagerProvider.get();
	}

	@Override
	public final TextScaleState textScaleState() {
		return this.textScaleStateProvider.get();
	}

	@Override
	public final HttpLoggingInterceptor httpLoggingInterceptor() {
		// The same cached interceptor that the HTTP client adds to its application chain.
		return this.httpLoggingInterceptorProvider.get();
	}

	@Override
	public final GoogleAnalyticsPreference googleAnalyticsPreference() {
		return this.googleAnalyticsPreferenceProvider.get();
	}

	@Override
	public final IdDeduper idDeduper() {
		return this.idDeduperProvider.get();
	}

	@Override
	public final UserConfigProvider userConfigProvider() {
		// Returns the cached UserConfigProviderImpl, the same instance the server and CleverTap
		// header interceptors were built from.
		return this.userConfigProvider.get();
	}

	@Override
	public final AnalyticsTracker analyticsTracker() {
		// Shared with the HTTP logging interceptor and the client's fallback interceptor.
		return this.analyticsTrackerProvider.get();
	}

	@Override
	public final EpaperPrefsStore epaperPrefsStore() {
		return this.epaperPrefsStoreProvider.get();
	}

	@Override
	public final ThrottleGate throttleGate() {
		return this.throttleGateProvider.get();
	}

	@Override
	public final LoginSharedPreferences loginSharedPreferences() {
		return this.loginSharedPreferencesProvider.get();
	}

	@Override
	public final EpaperCityVersionHolder epaperCityVersionHolder() {
		return this.epaperCityVersionHolderProvider.get();
	}

	@Override
	public final SyncState syncState() {
		return this.syncStateProvider.get();
	}

	@Override
	public final PostJobFlags postJobFlags() {
		return this.postJobFlagsProvider.get();
	}

	@Override
	public final IApp<String, Integer, Boolean, Float> app() {
		// Returns the same object that applicationProvider returns as an Application.
		return this.appInstanceProvider.get();
	}
}
