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

/**
 * Every member is abstract, so the implementation decides whether each call returns one shared
 * instance or a fresh one.
 */
interface AppComponent {
    fun networkClient(): AppPreferences

    fun coroutineContext(): CoroutineContextProvider

    fun searchRepository(): AuthPreferences

    fun bookmarkRepository(): ConfigPreferences

    fun userRepository(): CounterPrefs

    fun feedRepository(): AuthTokenStore

    fun jobRepository(): NotificationSettings

    fun notificationHelper(): NotificationHelper

    fun imageLoader(): LoginSharedPreferences

    fun subscriptionStore(): UserPreferences

    fun settingsStore(): ThrottleGate

    fun locationProvider(): TextScaleState

    fun adConfig(): ReaderSettings

    fun databaseHelper(): PhoneNumberHolder

    fun cacheStore(): CacheStore

    fun remoteConfig(): SyncState

    fun permissionHelper(): SubscriptionIntroPrefs

    fun uploadService(): PrefsStore

    fun mediaPlayer(): IdDeduper

    fun adTracker(): EpaperPrefsStore

    fun shareHelper(): UserConfigProvider

    fun themeProvider(): ThemeProvider

    fun localeManager(): AnalyticsTracker

    fun preferenceStore(): RequestInterceptor

    fun widgetStore(): WidgetStore

    fun deepLinkHandler(): PostJobFlags

    fun analyticsTracker(): AuthUidProvider

    fun loginManager(): GoogleAnalyticsPreference

    fun paymentClient(): SettingsPreferences

    /**
     * This is the only generic return type here, with IApp fixed to String, Int, Boolean and Float
     * arguments.
     */
    fun crashReporter(): IApp<String, Int, Boolean, Float>
}
