/*
 * Adapts AppComponent to the Provider interface so the LoginSharedPreferences value it holds can
 * be fetched on demand.
 */
package providers;

import app.di4.AppComponent;

import app.util2.r_2;

import app.login3.LoginSharedPreferences;

import jv.Provider;

public final class LoginPreferencesProvider implements Provider {
    public final AppComponent component;

    public LoginPreferencesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Nothing is cached here: every call reads getAnalytics again, passes the result to r_2.m, and
     * returns that same reference typed as Object.
     */
    @Override // jv.Provider
    public final Object get() {
        LoginSharedPreferences sharedPreferencesName = this.component.getAnalytics();
        r_2.m(sharedPreferencesName);
        return sharedPreferencesName;
    }
}
