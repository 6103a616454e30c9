/*
 * Holds the core component, the application context and the PostActionStateUseCase, and passes the
 * context to ContextFactory.create while it is being built.
 */
package app.component;

import android.content.Context;


import app.domain.ContextFactory;
import app.domain.PostActionStateUseCase;

public final class AppComponentImpl implements AppComponent {
    public final Context context;
    public final PostActionStateUseCase settings;

    public final app.di4.AppComponent component;

    public AppComponentImpl(
            app.di4.AppComponent component,
            Context context,
            PostActionStateUseCase settings) {
        this.context = context;
        this.settings = settings;
        this.component = component;
        ContextFactory.create(context);
    }

    // The core component's objects, handed out as they are.

    @Override
    public retrofit2.Retrofit provideRetrofit() {
        return component.provideRetrofit();
    }

    @Override
    public appinfo.IApp<String, Integer, Boolean, Float> provideIApp() {
        return component.provideIApp();
    }

    @Override
    public preferences.AppPreferences provideSharedPreference() {
        return component.provideSharedPreference();
    }

    @Override
    public app.login3.LoginSharedPreferences provideLoginSharedPreference() {
        return component.provideLoginSharedPreference();
    }

    @Override
    public onboard.data.UserPreferences provideOnboardSharedPreference() {
        return component.provideOnboardSharedPreference();
    }

    @Override
    public app.subscription2.SubscriptionIntroPrefs providesSubscriptionSharedPreferences() {
        return component.providesSubscriptionSharedPreferences();
    }

    @Override
    public app.settings2.ReaderSettings provideAppThemeSharedPreferences() {
        return component.provideAppThemeSharedPreferences();
    }

    @Override
    public notification2.NotificationSettings provideNotificationBannerPromptSharedPreferences() {
        return component.provideNotificationBannerPromptSharedPreferences();
    }

    @Override
    public counter.CounterPrefs providesNotificationCenterNewsPref() {
        return component.providesNotificationCenterNewsPref();
    }

    @Override
    public auth3.AuthUidProvider provideAuthUidProvider() {
        return component.provideAuthUidProvider();
    }

    @Override
    public auth3.AuthTokenProvider provideAuthTokenProvider() {
        return component.provideAuthTokenProvider();
    }

    @Override
    public tracking.dedupe.IdDeduper providesNewsFeedAppSessionTelemetry() {
        return component.providesNewsFeedAppSessionTelemetry();
    }

    @Override
    public app.sync.state.SyncState providesTabularCharWidgetAppSessionProps() {
        return component.providesTabularCharWidgetAppSessionProps();
    }

    @Override
    public app.net.ThrottleGate providesRateLimiter() {
        return component.providesRateLimiter();
    }

    @Override
    public app.auth.repository.AuthRepository authRepository() {
        return component.authRepository();
    }

    @Override
    public preferences.AppPreferences keyValueStore() {
        return component.keyValueStore();
    }

    @Override
    public preferences.AuthPreferences authPreferences() {
        return component.authPreferences();
    }

    @Override
    public preferences.ConfigPreferences configPreferences() {
        return component.configPreferences();
    }

    @Override
    public credentials.AuthTokenStore authTokenStore() {
        return component.authTokenStore();
    }

    @Override
    public okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor() {
        return component.httpLoggingInterceptor();
    }

    @Override
    public ui.textscale.TextScaleState textScaleState() {
        return component.textScaleState();
    }

    @Override
    public phone.PhoneNumberHolder phoneNumberHolder() {
        return component.phoneNumberHolder();
    }

    @Override
    public settings.PrefsStore prefsStore() {
        return component.prefsStore();
    }

    @Override
    public app.epaper.prefs.EpaperPrefsStore epaperPrefsStore() {
        return component.epaperPrefsStore();
    }

    @Override
    public app.userconfig2.UserConfigProvider getRepository() {
        return component.getRepository();
    }

    @Override
    public settings.AnalyticsTracker analyticsTracker() {
        return component.analyticsTracker();
    }

    @Override
    public app.network.RequestInterceptor requestInterceptor() {
        return component.requestInterceptor();
    }

    @Override
    public app.postjob.flags.PostJobFlags postJobFlags() {
        return component.postJobFlags();
    }

    @Override
    public app.analytics5.GoogleAnalyticsPreference googleAnalyticsPreference() {
        return component.googleAnalyticsPreference();
    }

    @Override
    public app.settings4.SettingsPreferences settingsPreferences() {
        return component.settingsPreferences();
    }

    @Override
    public app.epaper.prefs.EpaperCityVersionHolder epaperCityVersionHolder() {
        return component.epaperCityVersionHolder();
    }

    @Override
    public kotlinx.coroutines.CoroutineDispatcher getIoScope() {
        return component.getIoScope();
    }

    @Override
    public kotlinx.coroutines.CoroutineDispatcher getDefaultScope() {
        return component.getDefaultScope();
    }

    @Override
    public app.tracking2.AnalyticsTracker getHttpLogging() {
        return component.getHttpLogging();
    }
}
