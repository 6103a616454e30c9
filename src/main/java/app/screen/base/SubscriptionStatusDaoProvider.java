/*
 * Supplies the SubscriptionStatusDao held by the AppComponent: each get() reads
 * getNetworkMonitor(), hands the result to r_2.m and returns it untyped.
 */
package app.screen.base;

import app.database.AppComponent;
import app.util2.r_2;
import data.subscription.SubscriptionStatusDao;
import jv.a_2;

public final class SubscriptionStatusDaoProvider implements a_2 {
    public final AppComponent source;

    public SubscriptionStatusDaoProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SubscriptionStatusDao subscriptionStatusDao = source.getNetworkMonitor();
        r_2.m(subscriptionStatusDao);
        return subscriptionStatusDao;
    }
}
