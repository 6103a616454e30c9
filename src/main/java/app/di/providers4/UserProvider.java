/*
 * Supplies the SubscriptionStatusDao from DatabaseComponent.getNetworkMonitor(), passed through
 * AppUtils.checkNotNull. The provider keeps only the component, so each get() asks it again.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.database.DatabaseComponent;
import app.util2.AppUtils;
import data.subscription.SubscriptionStatusDao;

public final class UserProvider implements Provider<SubscriptionStatusDao> {
    public final DatabaseComponent component;

    public UserProvider(final DatabaseComponent component) {
        this.component = component;
    }

    @Override
    public SubscriptionStatusDao get() {
        SubscriptionStatusDao dao = component.getNetworkMonitor();
        AppUtils.checkNotNull(dao);
        return dao;
    }
}
