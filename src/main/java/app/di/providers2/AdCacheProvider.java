/*
 * Supplies the SubscriptionConfigDao held by a DatabaseComponent as a javax.inject Provider.
 */
package app.di.providers2;

import app.database.DatabaseComponent;
import app.util2.AppUtils;
import data.subscription.SubscriptionConfigDao;
import javax.inject.Provider;

public final class AdCacheProvider implements Provider
{
    public final DatabaseComponent source;

    public AdCacheProvider(final DatabaseComponent source) {
        this.source = source;
    }

    /**
     * Each call re-reads getConnectivityChecker() and passes the result through
     * AppUtils.requireNonNullComponent before returning it unchanged.
     */
    @Override
    public final Object get() {
        final SubscriptionConfigDao connectivityChecker = this.source.getConnectivityChecker();
        AppUtils.requireNonNullComponent(connectivityChecker);
        return connectivityChecker;
    }
}
