/*
 * get obtains a SubscriptionStatusDao from the DatabaseComponent's getNetworkMonitor, hands it to
 * r_2.m, then returns that same instance to its caller as a plain Object.
 */
package app.context5;

import app.database.DatabaseComponent;

import app.util2.r_2;

import data.subscription.SubscriptionStatusDao;

public final class AdProvider implements jv.a_2 {
    public final DatabaseComponent component;

    public AdProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    @Override
    public final Object get() {
        SubscriptionStatusDao subscriptionStatusDao = this.component.getNetworkMonitor();
        r_2.m(subscriptionStatusDao);
        return subscriptionStatusDao;
    }
}
