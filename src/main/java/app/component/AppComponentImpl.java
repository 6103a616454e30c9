/*
 * Holds the core component, the application context and the PostActionStateUseCase, and passes the
 * context to ContextFactory.create while it is being built.
 */
package app.component;

import android.content.Context;

import core.CoreComponent;
import app.domain.ContextFactory;
import app.domain.PostActionStateUseCase;

public final class AppComponentImpl implements AppComponent {
    public final Context context;
    public final PostActionStateUseCase settings;

    public final CoreComponent component;

    public AppComponentImpl(
            CoreComponent component,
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
}
