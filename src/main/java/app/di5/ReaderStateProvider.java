/*
 * Supplies the SubscriptionStatusDao that app.database.AppComponent returns from
 * getNetworkMonitor, as the untyped result of get().
 */
package app.di5;

import app.database.AppComponent;
import app.util2.AppUtils;
import data.subscription.SubscriptionStatusDao;

public final class ReaderStateProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ReaderStateProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Nothing is stored here, so each get() asks the component again.
        SubscriptionStatusDao subscriptionStatusDao = this.component.getNetworkMonitor();
        AppUtils.requireNonNullComponent(subscriptionStatusDao);
        return subscriptionStatusDao;
    }
}
