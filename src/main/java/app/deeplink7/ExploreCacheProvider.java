/*
 * Implements a_2 over AppComponent: each get() fetches the SubscriptionConfigDao from
 * getConnectivityChecker, hands it to r_2.m and then returns that same object untyped.
 */
package app.deeplink7;

import app.util2.r_2;
import app.database.AppComponent;
import jv.a_2;
import data.subscription.SubscriptionConfigDao;

public final class ExploreCacheProvider implements a_2 {
    public final AppComponent component;

    public ExploreCacheProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SubscriptionConfigDao exploreCacheProvider = this.component.getConnectivityChecker();
        r_2.m(exploreCacheProvider);
        return exploreCacheProvider;
    }
}
