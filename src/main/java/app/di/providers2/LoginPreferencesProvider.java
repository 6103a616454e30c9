/*
 * Bridges AppComponent.getAnalytics(), which returns LoginSharedPreferences, into a javax.inject
 * Provider.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class LoginPreferencesProvider implements Provider
{
    public final AppComponent source;

    public LoginPreferencesProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Queries the component on every call rather than holding the instance, and hands it to
     * AppUtils.requireNonNullComponent first.
     */
    @Override
    public final Object get() {
        final LoginSharedPreferences analytics = this.source.getAnalytics();
        AppUtils.requireNonNullComponent(analytics);
        return analytics;
    }
}
