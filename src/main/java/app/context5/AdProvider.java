/*
 * get obtains a SubscriptionStatusDao from the DatabaseComponent's getNetworkMonitor, hands it to
 * Preconditions.checkNotNullFromComponent, then returns that same instance to its caller as a plain Object.
 */
package app.context5;

import app.database.DatabaseComponent;

import dagger.internal.Preconditions;

import data.subscription.SubscriptionStatusDao;

public final class AdProvider implements javax.inject.Provider {
    public final DatabaseComponent component;

    public AdProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    @Override
    public final Object get() {
        SubscriptionStatusDao subscriptionStatusDao = this.component.getNetworkMonitor();
        Preconditions.checkNotNullFromComponent(subscriptionStatusDao);
        return subscriptionStatusDao;
    }
}
