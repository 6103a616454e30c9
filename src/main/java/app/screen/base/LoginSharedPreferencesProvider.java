/*
 * Supplies LoginSharedPreferences: get() takes the value returned by the component's
 * getAnalytics(), runs it through Preconditions.checkNotNullFromComponent and returns it as Object.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginSharedPreferencesProvider implements Provider {
    public final AppComponent source;

    public LoginSharedPreferencesProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences loginSharedPreferences = source.getAnalytics();
        Preconditions.checkNotNullFromComponent(loginSharedPreferences);
        return loginSharedPreferences;
    }
}
