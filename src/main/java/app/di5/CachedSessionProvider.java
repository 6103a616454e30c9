/*
 * Supplies the SubscriptionConfigDao that app.database.AppComponent returns from
 * getConnectivityChecker, as the untyped result of get().
 */
package app.di5;

import app.database.AppComponent;
import app.util2.AppUtils;
import data.subscription.SubscriptionConfigDao;

public final class CachedSessionProvider implements javax.inject.Provider {
    public final AppComponent component;

    public CachedSessionProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Nothing is stored here, so each get() asks the component again.
        SubscriptionConfigDao subscriptionConfigDao = this.component.getConnectivityChecker();
        AppUtils.requireNonNullComponent(subscriptionConfigDao);
        return subscriptionConfigDao;
    }
}
