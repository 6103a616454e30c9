/*
 * Wires up the providers needed to build a DownloadService from a ContextHolder module, the app,
 * base and database components. The constructor delegates to initialize(), which builds each
 * provider in dependency order: the HTTP client chain first, then the pay-token storage built on
 * it, then the interceptor and repository providers that use storage. The DownloadServiceFactory
 * comes last because it consumes almost every field. Several inputs are wrapped with
 * DoubleCheck.provider, and the small nested classes adapt single component getters into
 * Providers.
 */
package app.download4;

import android.content.Context;

import javax.inject.Provider;

import app.auth.paytoken.AddPayTokenInterceptor;
import app.auth.paytoken.PayTokenProviderImpl;
import app.database.DatabaseComponent;
import app.di.providers2.ApiSwitchProvider;
import app.di.providers2.ServiceProvider;
import app.di4.AppComponent;
import app.di4.ProviderHolder;
import app.di.service.TrackingDefaults;
import app.download.di.DownloadServiceFactory;
import app.downloader.FileDownloaderChuckerConfig;
import app.auth.paytoken.PayTokenAuthenticator;
import app.factory2.SeriesPresenter;
import app.subscription.SubscriptionCommonRepository;
import app.subscription.api.SubscriptionRepository;
import app.network.RequestInterceptor;
import app.subscription.api.SubscriptionApi;
import app.subscription2.SubscriptionIntroPrefs;
import app.util2.AppUtils;
import dagger.internal.DoubleCheck;
import data.subscription.SubscriptionConfigDao;
import data.subscription.SubscriptionStatusDao;
import subscription.SubscriptionCommonLocalDataSource;
import subscription3.SubscriptionUseCase;
import iu.d_2;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DownloadComponent {
	/**
	 * Every field is assigned exactly once, inside initialize(). The fields are public and not
	 * final, so nothing in this class stops later reassignment.
	 */
	public Provider<Context> contextProvider;
	public Provider<SubscriptionApi> deviceInfoProvider;
	public Provider<PayTokenProviderImpl> storageProvider;
	public Provider<SubscriptionRepository> httpClientFactory;
	public Provider<AddPayTokenInterceptor> prefsProvider;
	public Provider<PayTokenAuthenticator> downloadRepoFactory;
	public PrefsProvider sessionProvider;
	public StorageProvider accountProvider;
	public Provider<FileDownloaderChuckerConfig> notificationProvider;
	public Provider<d_2> downloadServiceProvider;

	public DownloadComponent(ContextHolder module, AppComponent appComponent, ProviderHolder baseAppComponent, DatabaseComponent apiModule) {
		super();
		initialize(module, appComponent, baseAppComponent, apiModule);
	}

	@SuppressWarnings("unchecked")
	private void initialize(ContextHolder module, AppComponent appComponent, ProviderHolder baseAppComponent, DatabaseComponent apiModule) {
		// The context provider depends only on the module, so it can be built first.
		this.contextProvider = DoubleCheck.provider(module::getContext);
		this.deviceInfoProvider = DoubleCheck.provider(() -> new AnalyticsHelperProvider(appComponent).get().create(SubscriptionApi.class));
		// This line needs deviceInfoProvider, which is built on the line above. If the two are
		// swapped, the factory receives null.
		this.httpClientFactory = () -> new SubscriptionRepository(deviceInfoProvider.get());
	
		// This combined provider mixes two database-backed DAOs with the app's intro prefs. It is
		// local because only apiProvider below uses it.
		Provider<SubscriptionCommonLocalDataSource> ssoHelperProvider = () ->
			new SubscriptionCommonLocalDataSource(
				new DeviceProvider(apiModule).get(),
				new SubscriptionConfigProvider(apiModule).get(),
				new SubscriptionIntroPrefsProvider(appComponent).get());
		
		// This factory uses both httpClientFactory and ssoHelperProvider, so it must follow both.
		Provider<SubscriptionCommonRepository> apiProvider = () -> new SubscriptionCommonRepository(httpClientFactory.get(), ssoHelperProvider.get(), new TrackingDefaults());
		BillingProvider loggerProvider = new BillingProvider(baseAppComponent);
		
		// This is built from apiProvider and the CoroutineDispatcher value from the base component.
		// storageProvider then wraps it on the next line.
		Provider<SubscriptionUseCase> baseRepositoryProvider = () -> new SubscriptionUseCase(apiProvider.get(), loggerProvider.get());
		// storageProvider must exist before prefsProvider and downloadRepoFactory, which both take
		// it as input.
		this.storageProvider = DoubleCheck.provider(new SeriesPresenter(baseRepositoryProvider, apiProvider, 24));

		this.prefsProvider = DoubleCheck.provider(new ApiSwitchProvider(module, storageProvider, 8));
		this.downloadRepoFactory = () -> new PayTokenAuthenticator(storageProvider.get());
		// The next two providers read straight from appComponent, and later calls go back to that
		// component each time.
		this.sessionProvider = new PrefsProvider(appComponent);
		this.accountProvider = new StorageProvider(appComponent);
		this.notificationProvider = DoubleCheck.provider(new ServiceProvider(module, 9));
		// The arguments must follow the DownloadServiceFactory constructor order. It reads
		// contextProvider, prefsProvider, downloadRepoFactory, sessionProvider, accountProvider
		// and notificationProvider, so all of them must already be set.
		DownloadServiceFactory downloadServiceProvider = new DownloadServiceFactory(
			module,
			contextProvider,
			prefsProvider, 
			downloadRepoFactory, 
			sessionProvider,
			accountProvider, 
			notificationProvider);
		this.downloadServiceProvider = DoubleCheck.provider(downloadServiceProvider);
	}
	
	/**
	 * Adapts AppComponent.getRetrofit() into a Provider. It feeds the ServiceFactory behind
	 * deviceInfoProvider and so heads the HTTP chain.
	 */
	public static final class AnalyticsHelperProvider implements Provider<Retrofit> {
		public final AppComponent component;

		public AnalyticsHelperProvider(final AppComponent component) {
			super();
			this.component = component;
		}

		@Override
		public Retrofit get() {
			Retrofit client = component.getRetrofit();
			AppUtils.checkNotNull(client);
			return client;
		}
	}
	
	/**
	 * Adapts AppComponent.getLocation() for the third input of the ProviderFactory built in
	 * initialize().
	 */
	public static final class SubscriptionIntroPrefsProvider implements Provider<SubscriptionIntroPrefs> {
		public final AppComponent component;

		public SubscriptionIntroPrefsProvider(final AppComponent component) {
			super();
			this.component = component;
		}

		@Override
		public SubscriptionIntroPrefs get() {
			SubscriptionIntroPrefs prefs = component.getLocation();
			AppUtils.checkNotNull(prefs);
			return prefs;
		}
	}
	
	/**
	 * Adapts DatabaseComponent.getNetworkMonitor() as the first input of the ProviderFactory in
	 * initialize().
	 */
	public static final class DeviceProvider implements Provider<SubscriptionStatusDao> {
		public final DatabaseComponent component;

		public DeviceProvider(final DatabaseComponent component) {
			super();
			this.component = component;
		}

		@Override
		public SubscriptionStatusDao get() {
			SubscriptionStatusDao dao = component.getNetworkMonitor();
			AppUtils.checkNotNull(dao);
			return dao;
		}
	}
	
	/**
	 * Adapts DatabaseComponent.getConnectivityChecker() as the second input of the same
	 * ProviderFactory.
	 */
	public static final class SubscriptionConfigProvider implements Provider<SubscriptionConfigDao> {
		public final DatabaseComponent component;

		public SubscriptionConfigProvider(final DatabaseComponent component) {
			super();
			this.component = component;
		}

		@Override
		public SubscriptionConfigDao get() {
			SubscriptionConfigDao dao = component.getConnectivityChecker();
			AppUtils.checkNotNull(dao);
			return dao;
		}
	}
	
	/**
	 * Adapts AppComponent.requestInterceptor(). It becomes sessionProvider and is passed on to
	 * DownloadServiceFactory.
	 */
	public static final class PrefsProvider implements Provider<RequestInterceptor> {
		public final AppComponent component;

		public PrefsProvider(final AppComponent component) {
			super();
			this.component = component;
		}

		@Override
		public RequestInterceptor get() {
			RequestInterceptor interceptor = component.requestInterceptor();
			AppUtils.checkNotNull(interceptor);
			return interceptor;
		}
	}
	
	/**
	 * Adapts AppComponent.httpLoggingInterceptor(), the logging interceptor. It becomes accountProvider for
	 * DownloadServiceFactory.
	 */
	public static final class StorageProvider implements Provider<HttpLoggingInterceptor> {
		public final AppComponent component;

		public StorageProvider(final AppComponent component) {
			super();
			this.component = component;
		}

		@Override
		public HttpLoggingInterceptor get() {
			HttpLoggingInterceptor fallback = component.httpLoggingInterceptor();
			AppUtils.checkNotNull(fallback);
			return fallback;
		}
	}
	
	/**
	 * Adapts ProviderHolder.getIoScope(). It is the second input of the ResultFactory built in
	 * initialize().
	 */
	public static final class BillingProvider implements Provider<CoroutineDispatcher> {
		public final ProviderHolder component;

		public BillingProvider(final ProviderHolder component) {
			super();
			this.component = component;
		}

		@Override
		public CoroutineDispatcher get() {
			CoroutineDispatcher billing = component.getIoScope();
			AppUtils.checkNotNull(billing);
			return billing;
		}
	}
}
