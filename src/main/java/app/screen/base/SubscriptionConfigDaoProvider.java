/*
 * Supplies the SubscriptionConfigDao held by the AppComponent: each get() fetches it from
 * getConnectivityChecker(), passes it to r_2.m and returns it as Object.
 */
package app.screen.base;

import app.database.AppComponent;
import app.util2.r_2;
import data.subscription.SubscriptionConfigDao;
import jv.a_2;

public final class SubscriptionConfigDaoProvider implements a_2 {
    public final AppComponent source;

    public SubscriptionConfigDaoProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SubscriptionConfigDao subscriptionConfigDao = source.getConnectivityChecker();
        r_2.m(subscriptionConfigDao);
        return subscriptionConfigDao;
    }
}
