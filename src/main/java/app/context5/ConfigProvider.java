/*
 * Supplies a SubscriptionConfigDao on demand: get asks the DatabaseComponent's
 * getConnectivityChecker for it, passes it to Preconditions.checkNotNullFromComponent, and returns the same object typed as Object.
 */
package app.context5;

import app.database.DatabaseComponent;

import dagger.internal.Preconditions;

import data.subscription.SubscriptionConfigDao;

public final class ConfigProvider implements javax.inject.Provider {
    public final DatabaseComponent component;

    public ConfigProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    @Override
    public final Object get() {
        SubscriptionConfigDao subscriptionConfigDao = this.component.getConnectivityChecker();
        Preconditions.checkNotNullFromComponent(subscriptionConfigDao);
        return subscriptionConfigDao;
    }
}
