/*
 * Supplies the SubscriptionStatusDao returned by the held DatabaseComponent's getNetworkMonitor();
 * each get() call fetches it again, checks it with AppUtils.requireNonNullComponent and returns it
 * as Object.
 */
package app.di.modules;

import app.database.DatabaseComponent;
import app.util2.AppUtils;

import data.subscription.SubscriptionStatusDao;
import javax.inject.Provider;

public final class AdSettingsProvider implements Provider {
    public final DatabaseComponent component;

    public AdSettingsProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    @Override
    public final Object get() {
        SubscriptionStatusDao subscriptionStatusDao = this.component.getNetworkMonitor();
        AppUtils.requireNonNullComponent(subscriptionStatusDao);
        return subscriptionStatusDao;
    }
}
