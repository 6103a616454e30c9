/*
 * The app's core component as the generated feature components depend on it: each provide method
 * hands out one of the objects that live for the whole app (Retrofit, the flag store, the shared
 * preference stores, the auth providers, the session telemetry and the rate limiter).
 * app.di4.AppComponent extends it with the names under which the generated providers read the
 * same objects.
 */
package core

import app.auth.repository.AuthRepository
import app.login3.LoginSharedPreferences
import app.net.ThrottleGate
import app.settings2.ReaderSettings
import app.subscription2.SubscriptionIntroPrefs
import app.sync.state.SyncState
import appinfo.IApp
import auth3.AuthTokenProvider
import auth3.AuthUidProvider
import counter.CounterPrefs
import notification2.NotificationSettings
import onboard.data.UserPreferences
import preferences.AppPreferences
import retrofit2.Retrofit
import tracking.dedupe.IdDeduper

interface CoreComponent {
    fun provideRetrofit(): Retrofit

    fun provideIApp(): IApp<String, Int, Boolean, Float>

    fun provideSharedPreference(): AppPreferences

    fun provideLoginSharedPreference(): LoginSharedPreferences

    fun provideOnboardSharedPreference(): UserPreferences

    fun providesSubscriptionSharedPreferences(): SubscriptionIntroPrefs

    fun provideAppThemeSharedPreferences(): ReaderSettings

    fun provideNotificationBannerPromptSharedPreferences(): NotificationSettings

    fun providesNotificationCenterNewsPref(): CounterPrefs

    fun provideAuthUidProvider(): AuthUidProvider

    fun provideAuthTokenProvider(): AuthTokenProvider

    fun providesNewsFeedAppSessionTelemetry(): IdDeduper

    fun providesTabularCharWidgetAppSessionProps(): SyncState

    fun providesRateLimiter(): ThrottleGate

    fun authRepository(): AuthRepository

    fun onBoardingSharedPreferences(): UserPreferences = provideOnboardSharedPreference()

    /** The key-value store that the tracking set-up hands to the tracking trigger */
    fun keyValueStore(): AppPreferences = provideSharedPreference()
}
