/*
 * Provides the NotificationCategoryDao that a DatabaseProvider returns from getDatabase, passing
 * it through AppUtils.requireNonNullComponent first.
 */
package app.provider.core;

import app.notification.dao.NotificationCategoryDao;
import app.notifications.storage.DatabaseProvider;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class PreferencesProvider implements Provider<NotificationCategoryDao> {
    public final DatabaseProvider component;

    public PreferencesProvider(final DatabaseProvider component) {
        this.component = component;
    }

    @Override
    public NotificationCategoryDao get() {
        // Fetched on each get, so whether callers share one DAO depends on the DatabaseProvider.
        NotificationCategoryDao notificationCategoryDao = component.getDatabase();
        AppUtils.requireNonNullComponent(notificationCategoryDao);
        return notificationCategoryDao;
    }
}
