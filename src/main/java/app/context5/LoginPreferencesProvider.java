/*
 * Supplies LoginSharedPreferences on each get call by asking the AppComponent's getImageLoader,
 * passing the result to r_2.m, and returning the same instance.
 */
package app.context5;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;

import app.util2.r_2;

public final class LoginPreferencesProvider implements jv.a_2 {
    public final AppComponent component;

    public LoginPreferencesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences loginSharedPreferences = this.component.getImageLoader();
        r_2.m(loginSharedPreferences);
        return loginSharedPreferences;
    }
}
