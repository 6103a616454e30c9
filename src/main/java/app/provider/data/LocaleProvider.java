/*
 * Hands out the LoginSharedPreferences returned by the component's loginSharedPreferences, after
 * AppUtils.requireNonNullComponent has been called on it, each time get runs; nothing is cached in
 * this class.
 */
package app.provider.data;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class LocaleProvider implements Provider<LoginSharedPreferences> {
    public final AppComponent component;

    public LocaleProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public LoginSharedPreferences get() {
        LoginSharedPreferences loginSharedPreferences = component.loginSharedPreferences();
        AppUtils.requireNonNullComponent(loginSharedPreferences);
        return loginSharedPreferences;
    }
}
