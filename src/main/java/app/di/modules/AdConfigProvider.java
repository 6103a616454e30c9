/*
 * Supplies the SubscriptionConfigDao returned by the held DatabaseComponent's
 * getConnectivityChecker(); each get() call fetches it again, checks it with
 * AppUtils.requireNonNullComponent and returns it as Object.
 */
package app.di.modules;

import app.database.DatabaseComponent;
import app.util2.AppUtils;

import data.subscription.SubscriptionConfigDao;
import javax.inject.Provider;

public final class AdConfigProvider implements Provider {
    public final DatabaseComponent component;

    public AdConfigProvider(DatabaseComponent databaseComponent) {
        this.component = databaseComponent;
    }

    @Override
    public final Object get() {
        SubscriptionConfigDao subscriptionConfigDao = this.component.getConnectivityChecker();
        AppUtils.requireNonNullComponent(subscriptionConfigDao);
        return subscriptionConfigDao;
    }
}
