/*
 * Supplies the SubscriptionStatusDao held by the AppComponent: each get() reads
 * getNetworkMonitor(), hands the result to Preconditions.checkNotNullFromComponent and returns it untyped.
 */
package app.screen.base;

import app.database.AppComponent;
import dagger.internal.Preconditions;
import data.subscription.SubscriptionStatusDao;
import javax.inject.Provider;

public final class SubscriptionStatusDaoProvider implements Provider {
    public final AppComponent source;

    public SubscriptionStatusDaoProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SubscriptionStatusDao subscriptionStatusDao = source.getNetworkMonitor();
        Preconditions.checkNotNullFromComponent(subscriptionStatusDao);
        return subscriptionStatusDao;
    }
}
