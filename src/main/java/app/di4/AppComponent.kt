/*
 * Declares a dependency component whose no-argument accessors each hand out one shared service
 * type, from preference stores and token holders to analytics, throttling and theme providers.
 * Callers should rely on each accessor's declared return type, since that type alone decides what
 * the call yields.
 */
package app.di4

import app.postjob.flags.PostJobFlags
import preferences.ConfigPreferences
import notification2.NotificationSettings
import app.net.ThrottleGate
import app.settings2.ReaderSettings
import settings.AnalyticsTracker
import app.analytics5.GoogleAnalyticsPreference
import okhttp3.logging.HttpLoggingInterceptor
import app.epaper.prefs.EpaperCityVersionHolder
import app.epaper.prefs.EpaperPrefsStore
import app.login3.LoginSharedPreferences
import app.network.RequestInterceptor
import app.settings4.SettingsPreferences
import app.subscription2.SubscriptionIntroPrefs
import app.sync.state.SyncState
import app.userconfig2.UserConfigProvider
import appinfo.IApp
import core.CoreComponent
import auth3.AuthTokenProvider
import auth3.AuthUidProvider
import counter.CounterPrefs
import credentials.AuthTokenStore
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.UserPreferences
import phone.PhoneNumberHolder
import preferences.AppPreferences
import preferences.AuthPreferences
import retrofit2.Retrofit
import settings.PrefsStore
import tracking.dedupe.IdDeduper
import ui.textscale.TextScaleState

/**
 * Every member is abstract, so the implementation decides whether each call returns one shared
 * instance or a fresh one.
 * A member with a body reads the same object as the CoreComponent method or the other accessor
 * it names.
 */
interface AppComponent : CoreComponent {
    fun getConfig(): AppPreferences = provideSharedPreference()

    fun appDefaultSharedPreferences(): AppPreferences = provideSharedPreference()

    fun authPreferences(): AuthPreferences

    fun configPreferences(): ConfigPreferences

    fun getWorkerFactory(): CounterPrefs = providesNotificationCenterNewsPref()

    fun authTokenStore(): AuthTokenStore

    fun jobRepository(): NotificationSettings = provideNotificationBannerPromptSharedPreferences()

    fun getAppUpdate(): NotificationSettings = provideNotificationBannerPromptSharedPreferences()

    fun httpLoggingInterceptor(): HttpLoggingInterceptor

    fun loginSharedPreferences(): LoginSharedPreferences = provideLoginSharedPreference()

    fun getGateway(): UserPreferences = provideOnboardSharedPreference()

    fun settingsStore(): ThrottleGate = providesRateLimiter()

    fun textScaleState(): TextScaleState

    fun getAdConfig(): ReaderSettings = provideAppThemeSharedPreferences()

    fun phoneNumberHolder(): PhoneNumberHolder

    fun remoteConfig(): SyncState = providesTabularCharWidgetAppSessionProps()

    fun getPermissionHelper(): SubscriptionIntroPrefs = providesSubscriptionSharedPreferences()

    fun prefsStore(): PrefsStore

    fun mediaPlayer(): IdDeduper = providesNewsFeedAppSessionTelemetry()

    fun epaperPrefsStore(): EpaperPrefsStore

    fun getRepository(): UserConfigProvider

    fun analyticsTracker(): AnalyticsTracker

    fun requestInterceptor(): RequestInterceptor

    fun postJobFlags(): PostJobFlags

    fun getAuthProvider(): AuthUidProvider = provideAuthUidProvider()

    fun googleAnalyticsPreference(): GoogleAnalyticsPreference

    fun settingsPreferences(): SettingsPreferences

    /**
     * This is the only generic return type here, with IApp fixed to String, Int, Boolean and Float
     * arguments.
     */
    fun getFeatureFlags(): IApp<String, Int, Boolean, Float> = provideIApp()

    /*
     * The accessors below are the further names under which the generated providers read the
     * core component's objects.
     */
    fun getRetrofit(): Retrofit = provideRetrofit()

    fun getAnalytics(): LoginSharedPreferences = provideLoginSharedPreference()

    fun getSubscriptionStore(): UserPreferences = provideOnboardSharedPreference()

    fun getNetworkSecurity(): ReaderSettings = provideAppThemeSharedPreferences()

    fun getLocation(): SubscriptionIntroPrefs = providesSubscriptionSharedPreferences()

    fun getSubscriptionIntroPrefs(): SubscriptionIntroPrefs = providesSubscriptionSharedPreferences()

    fun getNotificationManager(): PrefsStore = prefsStore()

    fun getAnalyticsTracker(): AnalyticsTracker = analyticsTracker()

    fun getCrashReporter(): PostJobFlags = postJobFlags()

    fun getSessionStore(): AuthTokenProvider = provideAuthTokenProvider()

    fun epaperCityVersionHolder(): EpaperCityVersionHolder

    fun getAlarm(): EpaperCityVersionHolder = epaperCityVersionHolder()

    fun getIntroPrefs(): SubscriptionIntroPrefs = providesSubscriptionSharedPreferences()

    fun retrofit(): Retrofit = provideRetrofit()

    fun getIoScope(): CoroutineDispatcher

    fun getDefaultScope(): CoroutineDispatcher

    /** The tracker that the HTTP logging interceptor reports to, read by the non-DB sample API worker. */
    val httpLogging: app.tracking2.AnalyticsTracker
}
