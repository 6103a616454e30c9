/*
 * Supplies LoginSharedPreferences on each get call by asking the AppComponent's loginSharedPreferences,
 * passing the result to Preconditions.checkNotNullFromComponent, and returning the same instance.
 */
package app.context5;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;

import dagger.internal.Preconditions;

public final class LoginPreferencesProvider implements javax.inject.Provider {
    public final AppComponent component;

    public LoginPreferencesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences loginSharedPreferences = this.component.loginSharedPreferences();
        Preconditions.checkNotNullFromComponent(loginSharedPreferences);
        return loginSharedPreferences;
    }
}
