/*
 * Adapts AppComponent to the Provider interface so the LoginSharedPreferences value it holds can
 * be fetched on demand.
 */
package providers;

import app.di4.AppComponent;

import dagger.internal.Preconditions;

import app.login3.LoginSharedPreferences;

import javax.inject.Provider;

public final class LoginPreferencesProvider implements Provider {
    public final AppComponent component;

    public LoginPreferencesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Nothing is cached here: every call reads getAnalytics again, passes the result to Preconditions.checkNotNullFromComponent, and
     * returns that same reference typed as Object.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        LoginSharedPreferences sharedPreferencesName = this.component.getAnalytics();
        Preconditions.checkNotNullFromComponent(sharedPreferencesName);
        return sharedPreferencesName;
    }
}
