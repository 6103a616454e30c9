/*
 * Supplies the SubscriptionConfigDao held by the AppComponent: each get() fetches it from
 * getConnectivityChecker(), passes it to Preconditions.checkNotNullFromComponent and returns it as Object.
 */
package app.screen.base;

import app.database.AppComponent;
import dagger.internal.Preconditions;
import data.subscription.SubscriptionConfigDao;
import javax.inject.Provider;

public final class SubscriptionConfigDaoProvider implements Provider {
    public final AppComponent source;

    public SubscriptionConfigDaoProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SubscriptionConfigDao subscriptionConfigDao = source.getConnectivityChecker();
        Preconditions.checkNotNullFromComponent(subscriptionConfigDao);
        return subscriptionConfigDao;
    }
}
