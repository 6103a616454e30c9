/*
 * Supplies the SubscriptionConfigDao from DatabaseComponent.getConnectivityChecker(), passed
 * through AppUtils.checkNotNull. It holds no value between calls, so every get() asks the
 * component again.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.database.DatabaseComponent;
import app.util2.AppUtils;
import data.subscription.SubscriptionConfigDao;

public final class SettingsProvider implements Provider<SubscriptionConfigDao> {
    public final DatabaseComponent component;

    public SettingsProvider(final DatabaseComponent component) {
        this.component = component;
    }

    @Override
    public SubscriptionConfigDao get() {
        SubscriptionConfigDao dao = component.getConnectivityChecker();
        AppUtils.checkNotNull(dao);
        return dao;
    }
}
