/*
 * Supplies the SubscriptionIntroPrefs that app.di4.AppComponent returns from getLocation, as the
 * untyped result of get().
 */
package app.di5;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;
import app.util2.AppUtils;

public final class AnalyticsProvider implements javax.inject.Provider {
    public final AppComponent component;

    public AnalyticsProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Nothing is stored here, so each get() asks the component again.
        SubscriptionIntroPrefs subscriptionIntroPrefs = this.component.getLocation();
        AppUtils.requireNonNullComponent(subscriptionIntroPrefs);
        return subscriptionIntroPrefs;
    }
}
