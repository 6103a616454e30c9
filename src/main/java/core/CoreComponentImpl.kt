/*
 * The app's core component: one instance of each app-wide object, created on first use from the
 * modules the Application hands in, as app.di4.AppComponent2 wires the same graph. The network
 * part is circular: the auth and config APIs need Retrofit, and Retrofit's client needs the
 * interceptors built from the auth repository and user config that use those APIs; the lazy
 * properties resolve it, as nothing calls an API while the client is built.
 */
package core

import app.analytics5.GoogleAnalyticsPreference
import app.epaper.prefs.EpaperCityVersionHolder
import app.epaper.prefs.EpaperPrefsStore
import app.postjob.flags.PostJobFlags
import app.settings4.SettingsPreferences
import app.userconfig2.UserConfigProvider
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.CoroutineDispatcher
import phone.PhoneNumberHolder
import settings.PrefsStore
import ui.textscale.TextScaleState
import app.auth.api.AuthApi
import app.auth.repository.AuthRepository
import app.config.remote.ConfigApiService
import app.config.remote.ConfigRemoteSource
import app.config.sync.CleverTapHeaderInterceptor
import app.config.sync.ServerHeaderInterceptor
import app.config.sync.UserConfigSources
import app.di.provider.HttpFallbackEvaluator
import app.di4.AppComponent
import app.di4.AppDependencies
import app.di4.HttpClientProvider
import app.di4.JsonConverterProvider
import app.di4.RetrofitProvider
import app.di4.ServiceBundle
import app.login3.LoginSharedPreferences
import app.net.ChainInterceptor
import app.net.ThrottleGate
import app.network.RequestInterceptor
import app.onboarding.OnboardingConfig
import app.settings2.ReaderSettings
import app.subscription2.SubscriptionIntroPrefs
import app.sync.state.SyncState
import app.userconfig.ConfigLocalDataSource
import app.userconfig.domain.ActivateUserConfigUseCase
import app.userconfig.domain.GetUserConfigUseCase
import app.userconfig2.UserConfigProviderImpl
import appinfo.IApp
import auth.AuthApiHolder
import auth2.AuthFlowUseCase
import auth3.AuthTokenInterceptor
import auth3.AuthTokenProvider
import auth3.AuthTokenProviderImpl
import auth3.AuthUidProvider
import auth3.DefaultHeaderInterceptor
import auth3.TokenAuthenticator
import com.valbeto.libraries.core.basecomponent.BaseApplication
import counter.CounterPrefs
import credentials.AuthTokenStore
import credentials.CredentialsPreferences
import dispatchers.DispatcherModule
import kotlinx.coroutines.Dispatchers
import migration.MigrationHolder
import notification2.NotificationSettings
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import onboard.data.UserPreferences
import preferences.AppPreferences
import preferences.AuthPreferences
import preferences.ConfigPreferences
import retrofit2.Converter
import retrofit2.Retrofit
import timeout.TimeoutPreset
import tracking.dedupe.IdDeduper
import javax.inject.Provider

/**
 * Holds the app-wide objects as lazy properties, each built from the application or the passed
 * modules the first time a provide method or another property reads it. Most overrides return that
 * same cached object, while phoneNumberHolder builds a new holder on each call. Retrofit, the auth
 * chain and the user config meet in retrofitInstance. The auth repository and config sources
 * create their APIs from it, and its HTTP client gets the token and config interceptors as
 * Provider lambdas that build them only when called. Kotlin's default lazy is synchronized, so
 * threads racing on first use still share one instance.
 */
class CoreComponentImpl(
    private val networkModule: ServiceBundle,
    private val appModule: AppDependencies,
    private val dataMigrationHolder: MigrationHolder,
    private val dataMigrationHolder2: MigrationHolder,
    private val dispatcherModule: DispatcherModule,
    private val application: BaseApplication,
) : AppComponent {

    /**
     * Each preference store is created from the application on first use, and the overrides below
     * return that one store, so every caller shares its state.
     */
    private val appPreferences by lazy { AppPreferences(application) }
    private val authPreferences by lazy { AuthPreferences(application) }
    private val userPreferences by lazy { UserPreferences(application) }
    private val configPreferences by lazy { ConfigPreferences(application) }
    private val credentialsPreferences by lazy { CredentialsPreferences(application) }
    private val readerSettings by lazy { ReaderSettings(application) }
    private val loginSharedPreferences by lazy { LoginSharedPreferences(application) }
    private val subscriptionIntroPreferences by lazy { SubscriptionIntroPrefs(application) }
    private val notificationSettings by lazy { NotificationSettings(application) }
    private val counterPrefs by lazy { CounterPrefs(application) }
    /**
     * Taken from dispatcherModule once and then cached, so the module is asked a single time for
     * each.
     */
    private val idDeduper by lazy { dispatcherModule.provideIdDeduper() }
    private val syncState by lazy { dispatcherModule.provideSyncState() }
    /**
     * One rate limiter, shared by the user config sources below and every caller of
     * providesRateLimiter.
     */
    private val throttleGate by lazy { ThrottleGate() }
    private val prefsStore by lazy { dispatcherModule.providePrefsStore() }
    private val textScaleState by lazy { dispatcherModule.provideTextScaleState() }
    private val epaperCityVersionHolder by lazy { dispatcherModule.provideEpaperCityVersionHolder() }
    private val settingsPreferences by lazy { SettingsPreferences(application) }
    private val epaperPrefsStore by lazy { EpaperPrefsStore(application) }
    private val postJobFlags by lazy { PostJobFlags(application) }
    private val googleAnalyticsPreference by lazy { GoogleAnalyticsPreference(application) }
    private val analyticsTrackerPreferences by lazy { settings.AnalyticsTracker(application) }
    private val httpLoggingInterceptor by lazy { HttpLoggingInterceptor() }
    /**
     * The same instance is handed to the HTTP client through its Provider and returned by
     * requestInterceptor().
     */
    private val requestInterceptor by lazy { RequestInterceptor(application) }

    /**
     * The first read forces retrofitInstance, because the auth API is created from it.
     * authPreferences is passed inside a lambda and not read here, while userPreferences is built
     * now.
     */
    private val authRepository by lazy {
        AuthRepository(OnboardingConfig({ authPreferences }, userPreferences), AuthApiHolder(retrofitInstance.create(AuthApi::class.java)))
    }
    /**
     * Built over authRepository, so its first use also pulls in Retrofit.
     */
    private val authUidProvider by lazy { AuthUidProvider(authRepository, networkModule.tracker) }
    private val authTokenStore by lazy { AuthTokenStore { credentialsPreferences } }
    /**
     * Both AuthTokenInterceptor and TokenAuthenticator in the client wrap this one provider, so
     * they see the same stored tokens and auth flow.
     */
    private val authTokenProvider by lazy {
        AuthTokenProviderImpl(authUidProvider, AuthFlowUseCase(authRepository, Dispatchers.IO), authRepository, authTokenStore)
    }

    /**
     * ConfigApiService is created from retrofitInstance and shares throttleGate with
     * providesRateLimiter, so the config calls and the header interceptors that read
     * userConfigProvider both sit on the same Retrofit.
     */
    private val userConfigSources by lazy {
        UserConfigSources(ConfigLocalDataSource(configPreferences), ConfigRemoteSource(retrofitInstance.create(ConfigApiService::class.java)), throttleGate)
    }
    /**
     * The get and activate use cases share the one UserConfigSources above; the application is
     * passed in two positions as the same object.
     */
    private val userConfigProvider by lazy {
        UserConfigProviderImpl(application, GetUserConfigUseCase(userConfigSources, Dispatchers.IO),
            ActivateUserConfigUseCase(userConfigSources, Dispatchers.IO), Dispatchers.IO, application)
    }

    /** The client the app's calls go through is built from this one, with the same timeouts */
    private fun upstreamClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TimeoutPreset.MEDIUM.amount.toLong(), TimeoutPreset.MEDIUM.unit)
        .writeTimeout(TimeoutPreset.MEDIUM.amount.toLong(), TimeoutPreset.MEDIUM.unit)
        .readTimeout(TimeoutPreset.MEDIUM.amount.toLong(), TimeoutPreset.MEDIUM.unit)
        .build()

    /**
     * The single Retrofit for the app. Each Provider lambda that builds AuthTokenInterceptor,
     * TokenAuthenticator or the two config header interceptors reaches back into retrofitInstance
     * through authTokenProvider or userConfigProvider. None of them may be called while this
     * initializer is still running, or the lazy re-enters on the same thread. Provider {
     * upstreamClient() } builds a new base client on every call.
     */
    private val retrofitInstance: Retrofit by lazy {
        val httpClientProvider = HttpClientProvider(appModule, Provider { upstreamClient() },
            Provider { AuthTokenInterceptor(authTokenProvider) }, Provider { TokenAuthenticator(authTokenProvider) },
            Provider { DefaultHeaderInterceptor(application, appModule.appSettings) }, Provider { ChainInterceptor() },
            Provider { requestInterceptor }, Provider { ServerHeaderInterceptor(userConfigProvider, appModule.sessionStore) },
            Provider { CleverTapHeaderInterceptor(application, userConfigProvider) }, Provider { appPreferences },
            Provider { httpLoggingInterceptor }, Provider { networkModule.eventSink }, Provider { HttpFallbackEvaluator() })
        // The casts assume HttpClientProvider yields an OkHttpClient and
        // JsonConverterProvider.get() yields a Converter.Factory; a mismatch throws a
        // ClassCastException when Retrofit is first built. The converter Provider makes a new
        // JsonConverterProvider each time it is called.
        @Suppress("UNCHECKED_CAST")
        RetrofitProvider(appModule, httpClientProvider as Provider<OkHttpClient>,
            Provider { JsonConverterProvider(networkModule).get() as Converter.Factory }).get() as Retrofit
    }

    /**
     * The first call builds the whole network chain; every API created from it shares the same
     * client.
     */
    override fun provideRetrofit(): Retrofit = retrofitInstance

    /**
     * The application object itself serves as IApp.
     */
    override fun provideIApp(): IApp<String, Int, Boolean, Float> = application

    override fun provideSharedPreference(): AppPreferences = appPreferences

    override fun provideLoginSharedPreference(): LoginSharedPreferences = loginSharedPreferences

    override fun provideOnboardSharedPreference(): UserPreferences = userPreferences

    override fun providesSubscriptionSharedPreferences(): SubscriptionIntroPrefs = subscriptionIntroPreferences

    override fun provideAppThemeSharedPreferences(): ReaderSettings = readerSettings

    override fun provideNotificationBannerPromptSharedPreferences(): NotificationSettings = notificationSettings

    override fun providesNotificationCenterNewsPref(): CounterPrefs = counterPrefs

    override fun provideAuthUidProvider(): AuthUidProvider = authUidProvider

    override fun provideAuthTokenProvider(): AuthTokenProvider = authTokenProvider

    override fun providesNewsFeedAppSessionTelemetry(): IdDeduper = idDeduper

    override fun providesTabularCharWidgetAppSessionProps(): SyncState = syncState

    override fun providesRateLimiter(): ThrottleGate = throttleGate

    override fun authRepository(): AuthRepository = authRepository

    override fun authPreferences(): AuthPreferences = authPreferences

    override fun configPreferences(): ConfigPreferences = configPreferences

    override fun authTokenStore(): AuthTokenStore = authTokenStore

    override fun httpLoggingInterceptor(): HttpLoggingInterceptor = httpLoggingInterceptor

    override fun textScaleState(): TextScaleState = textScaleState

    /**
     * Unlike the other accessors, this returns a new holder on every call, built over the
     * library's shared PhoneNumberUtil instance.
     */
    override fun phoneNumberHolder(): PhoneNumberHolder = PhoneNumberHolder(PhoneNumberUtil.getInstance())

    override fun prefsStore(): PrefsStore = prefsStore

    override fun epaperPrefsStore(): EpaperPrefsStore = epaperPrefsStore

    override fun getRepository(): UserConfigProvider = userConfigProvider

    override fun analyticsTracker(): settings.AnalyticsTracker = analyticsTrackerPreferences

    override fun requestInterceptor(): RequestInterceptor = requestInterceptor

    override fun postJobFlags(): PostJobFlags = postJobFlags

    override fun googleAnalyticsPreference(): GoogleAnalyticsPreference = googleAnalyticsPreference

    override fun settingsPreferences(): SettingsPreferences = settingsPreferences

    override fun epaperCityVersionHolder(): EpaperCityVersionHolder = epaperCityVersionHolder

    /**
     * Nothing is cached here; the standard dispatchers are returned directly.
     */
    override fun getIoScope(): CoroutineDispatcher = Dispatchers.IO

    override fun getDefaultScope(): CoroutineDispatcher = Dispatchers.Default

    /**
     * The same eventSink object that the HTTP client receives through its Provider.
     */
    override val httpLogging: app.tracking2.AnalyticsTracker get() = networkModule.eventSink
}
