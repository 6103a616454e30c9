/*
 * Supplies a SubscriptionConfigDao on demand: get asks the DatabaseComponent's
 * getConnectivityChecker for it, passes it to r_2.m, and returns the same object typed as Object.
 */
package app.context5;

import app.database.DatabaseComponent;

import app.util2.r_2;

import data.subscription.SubscriptionConfigDao;

public final class ConfigProvider implements jv.a_2 {
    public final DatabaseComponent component;

    public ConfigProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    @Override
    public final Object get() {
        SubscriptionConfigDao subscriptionConfigDao = this.component.getConnectivityChecker();
        r_2.m(subscriptionConfigDao);
        return subscriptionConfigDao;
    }
}
