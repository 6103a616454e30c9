/*
 * Exposes the DatabaseComponent's SubscriptionStatusDao through a javax.inject Provider.
 */
package app.di.providers2;

import app.database.DatabaseComponent;
import app.util2.AppUtils;
import data.subscription.SubscriptionStatusDao;
import javax.inject.Provider;

public final class AdInfoProvider implements Provider
{
    public final DatabaseComponent source;

    public AdInfoProvider(final DatabaseComponent source) {
        this.source = source;
    }

    /**
     * Delegates to getNetworkMonitor() on every call, with no caching, and hands the result to
     * AppUtils.requireNonNullComponent before returning it.
     */
    @Override
    public final Object get() {
        final SubscriptionStatusDao networkMonitor = this.source.getNetworkMonitor();
        AppUtils.requireNonNullComponent(networkMonitor);
        return networkMonitor;
    }
}
