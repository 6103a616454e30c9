/*
 * Supplies the SubscriptionIntroPrefs from AppComponent.getLocation(), passed through
 * AppUtils.checkNotNull. Nothing is stored between calls, so each get() returns whatever the
 * component currently gives.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;
import app.util2.AppUtils;

public final class ClockProvider implements Provider<SubscriptionIntroPrefs> {
    public final AppComponent component;

    public ClockProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public SubscriptionIntroPrefs get() {
        SubscriptionIntroPrefs prefs = component.getLocation();
        AppUtils.checkNotNull(prefs);
        return prefs;
    }
}
