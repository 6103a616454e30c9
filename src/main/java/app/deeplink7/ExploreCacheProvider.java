/*
 * Implements Provider over AppComponent: each get() fetches the SubscriptionConfigDao from
 * getConnectivityChecker, hands it to Preconditions.checkNotNullFromComponent and then returns that same object untyped.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.database.AppComponent;
import javax.inject.Provider;
import data.subscription.SubscriptionConfigDao;

public final class ExploreCacheProvider implements Provider {
    public final AppComponent component;

    public ExploreCacheProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SubscriptionConfigDao exploreCacheProvider = this.component.getConnectivityChecker();
        Preconditions.checkNotNullFromComponent(exploreCacheProvider);
        return exploreCacheProvider;
    }
}
