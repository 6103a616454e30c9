/*
 * Supplies LoginSharedPreferences: get() takes the value returned by the component's
 * getAnalytics(), runs it through r_2.m and returns it as Object.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import app.util2.r_2;
import jv.a_2;

public final class LoginSharedPreferencesProvider implements a_2 {
    public final AppComponent source;

    public LoginSharedPreferencesProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences loginSharedPreferences = source.getAnalytics();
        r_2.m(loginSharedPreferences);
        return loginSharedPreferences;
    }
}
