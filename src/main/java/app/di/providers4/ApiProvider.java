/*
 * Supplies the UserPreferences from AppComponent.getGateway(), passed through
 * AppUtils.checkNotNull. No value is held here, so each get() asks the component again.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.util2.AppUtils;
import onboard.data.UserPreferences;

public final class ApiProvider implements Provider<UserPreferences> {
    public final AppComponent component;

    public ApiProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public UserPreferences get() {
        UserPreferences preferences = component.getGateway();
        AppUtils.checkNotNull(preferences);
        return preferences;
    }
}
