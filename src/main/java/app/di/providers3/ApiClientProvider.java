/*
 * Each get() call asks the AppComponent for getGateway(), hands the UserPreferences result to
 * AppUtils.requireNonNullComponent, then returns it; no value is stored between calls.
 */
package app.di.providers3;

import app.di4.AppComponent;
import onboard.data.UserPreferences;
import app.util2.AppUtils;

public final class ApiClientProvider implements javax.inject.Provider {
    public final AppComponent module;

    public ApiClientProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        UserPreferences gateway = this.module.getGateway();
        AppUtils.requireNonNullComponent(gateway);
        return gateway;
    }
}
