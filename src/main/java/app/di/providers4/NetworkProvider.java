/*
 * Supplies the LoginSharedPreferences that AppComponent.getAnalytics() returns, passed through
 * AppUtils.checkNotNull. The provider stores only the component, so every get() reads from it
 * anew.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import app.util2.AppUtils;

public final class NetworkProvider implements Provider<LoginSharedPreferences> {
    public final AppComponent component;

    public NetworkProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public LoginSharedPreferences get() {
        LoginSharedPreferences preferences = component.getAnalytics();
        AppUtils.checkNotNull(preferences);
        return preferences;
    }
}
