/*
 * Wires the app's network classes by hand so tests can make calls through the same client stack
 * the app uses. The lazy fields break a cycle. The client provider needs the token interceptor and
 * authenticator, which need the auth repository, which needs Retrofit, which needs the client
 * provider. Nothing in that cycle is built until the first call or retrofit access, when every
 * field is already set. Tracked events and uid changes collect in synchronized lists that tests
 * read afterwards.
 */
package app.di4

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.api.AuthApi
import app.auth.repository.AuthRepository
import app.config.remote.ConfigApiService
import app.config.remote.ConfigRemoteSource
import app.config.sync.CleverTapHeaderInterceptor
import app.config.sync.ServerHeaderInterceptor
import app.config.sync.UserConfigSources
import app.di.provider.HttpFallbackEvaluator
import app.net.AppInfoSource
import app.net.ChainInterceptor
import app.net.ThrottleGate
import app.network.RequestInterceptor
import app.network.result.NetworkConfig
import app.onboarding.OnboardingConfig
import app.tracking2.AnalyticsTracker
import app.userconfig.ConfigLocalDataSource
import app.userconfig.domain.ActivateUserConfigUseCase
import app.userconfig.domain.GetUserConfigUseCase
import app.userconfig2.UserConfigProviderImpl
import auth.AuthApiHolder
import auth2.AuthFlowUseCase
import auth3.AuthTokenInterceptor
import auth3.AuthTokenProviderImpl
import auth3.AuthUidChangeObserver
import auth3.AuthUidProvider
import auth3.DefaultHeaderInterceptor
import auth3.TokenAuthenticator
import credentials.AuthTokenStore
import credentials.CredentialsPreferences
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import onboard.data.UserPreferences
import preferences.AppPreferences
import preferences.AuthPreferences
import preferences.ConfigPreferences
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.Collections
import javax.inject.Provider

/**
 * The network part of the app's graph, built from the app's classes with the arguments that
 * AppComponent2 gives them, and pointed at baseUrl (the stand-in server in the tests). The upstream
 * client, the app info and the analytics sink are the parts that the app's start hands in.
 */
class NetworkGraph(baseUrl: String, upstream: OkHttpClient = OkHttpClient()) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val appInfo = TestAppInfo()
    /**
     * Device info with fixed answers. getToken supplies the value the tests find in the deviceid
     * header.
     */
    val deviceInfo = object : AppInfoSource {
        override fun invokeReflective() = "ad-id"
        override fun getToken() = "device-1"
        override suspend fun fetchToken() = "ad-id"
    }
    /**
     * Synchronized so that additions from other threads cannot race reads from the test thread.
     * Each entry is an event name with its properties.
     */
    val trackedEvents: MutableList<Pair<String, Map<String, Any?>>> = Collections.synchronizedList(ArrayList())
    val tracker = object : AnalyticsTracker {
        override fun trackEvent(eventName: String, eventProperties: Map<String, Any?>) {
            trackedEvents += eventName to eventProperties
        }
    }
    /**
     * Each entry is an old and new uid pair from the observer. A first registration appears as
     * null paired with the new uid.
     */
    val uidChanges: MutableList<Pair<String?, String?>> = Collections.synchronizedList(ArrayList())
    val uidObserver = object : AuthUidChangeObserver {
        override suspend fun onAuthUidChanged(oldUid: String?, newUid: String?) {
            uidChanges += oldUid to newUid
        }
    }

    val networkConfig = NetworkConfig(baseUrl)
    val appDependencies = AppDependencies(app, networkConfig, deviceInfo)
    val appPreferences = AppPreferences(app)
    val authPreferences = AuthPreferences(app)
    val configPreferences = ConfigPreferences(app)
    val credentialsPreferences = CredentialsPreferences(app)

    /** Builds a new client on each get(), as the app's HttpClientProvider does */
    val httpClientProvider = HttpClientProvider(appDependencies, Provider { upstream },
        Provider { authTokenInterceptor }, Provider { TokenAuthenticator(authTokenProvider) },
        Provider { DefaultHeaderInterceptor(appInfo, deviceInfo) }, Provider { ChainInterceptor() },
        Provider { RequestInterceptor(app) }, Provider { serverHeaderInterceptor },
        Provider { CleverTapHeaderInterceptor(app, userConfigProvider) }, Provider { appPreferences },
        Provider { HttpLoggingInterceptor() }, Provider { tracker }, Provider { HttpFallbackEvaluator() })

    /**
     * Lazy, so Retrofit, and any client it builds through httpClientProvider, is made only after
     * every field is set, including authTokenStore declared below. The unchecked cast lets the
     * client provider serve RetrofitProvider as a Provider of OkHttpClient.
     */
    @Suppress("UNCHECKED_CAST")
    val retrofit: Retrofit by lazy {
        RetrofitProvider(appDependencies, httpClientProvider as Provider<OkHttpClient>,
            Provider { JsonConverterProvider(ServiceBundle(uidObserver, tracker)).get() as Converter.Factory }).get() as Retrofit
    }

    /**
     * Reaches the server through Retrofit, so it must be lazy too. It holds the uid and refresh
     * token that the tests read back or seed.
     */
    val authRepository by lazy {
        AuthRepository(OnboardingConfig({ authPreferences }, UserPreferences(app)),
            AuthApiHolder(retrofit.create(AuthApi::class.java)))
    }
    /**
     * Eager because it only wraps credentialsPreferences. Tests read and seed the saved token
     * through it.
     */
    val authTokenStore = AuthTokenStore { credentialsPreferences }
    /**
     * Joins the uid provider, which is given uidObserver, with the auth flow, the repository and
     * the token store. Both the token interceptor and the authenticator go through it.
     */
    val authTokenProvider by lazy {
        AuthTokenProviderImpl(AuthUidProvider(authRepository, uidObserver),
            AuthFlowUseCase(authRepository, Dispatchers.Default), authRepository, authTokenStore)
    }
    val authTokenInterceptor by lazy { AuthTokenInterceptor(authTokenProvider) }
    /**
     * Needs the user config provider, which in turn needs Retrofit, so it must stay lazy as well.
     */
    val serverHeaderInterceptor by lazy { ServerHeaderInterceptor(userConfigProvider, networkConfig) }

    val configLocalDataSource = ConfigLocalDataSource(configPreferences)
    val userConfigSources by lazy {
        UserConfigSources(configLocalDataSource, ConfigRemoteSource(retrofit.create(ConfigApiService::class.java)), ThrottleGate())
    }
    /**
     * Fetches config through the same client whose header interceptors read it. It can only be
     * built once Retrofit exists.
     */
    val userConfigProvider by lazy {
        UserConfigProviderImpl(app, GetUserConfigUseCase(userConfigSources, Dispatchers.Default),
            ActivateUserConfigUseCase(userConfigSources, Dispatchers.Default), Dispatchers.IO, appInfo)
    }

    /** A request through the one client that the app's calls go through */
    fun call(path: String): okhttp3.Response =
        retrofit.callFactory().newCall(okhttp3.Request.Builder().url(retrofit.baseUrl().resolve(path)!!).build()).execute()
}

/** The app's version and client headers, which the app's start supplies */
class TestAppInfo : appinfo.IApp<String, Int, Boolean, Float> {
    override fun appKey() = "android"
    override fun clientKey() = "client-1"
    override fun osVersion() = "35"
    override fun deviceName() = "phone"
    /**
     * 100 is the value the tests expect in the a-ver-code header.
     */
    override fun versionCode() = 100
    override fun versionName() = "1.0"
}
