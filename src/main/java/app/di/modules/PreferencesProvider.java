/*
 * Returns the SubscriptionIntroPrefs that the held AppComponent gives from getLocation(), looked
 * up on every get() call and passed through AppUtils.requireNonNullComponent before being
 * returned.
 */
package app.di.modules;

import app.di4.AppComponent;
import app.util2.AppUtils;

import app.subscription2.SubscriptionIntroPrefs;
import javax.inject.Provider;

public final class PreferencesProvider implements Provider {
    public final AppComponent component;

    public PreferencesProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SubscriptionIntroPrefs subscriptionIntroPrefs = this.component.getLocation();
        AppUtils.requireNonNullComponent(subscriptionIntroPrefs);
        return subscriptionIntroPrefs;
    }
}
