/*
 * Supplies the NewsFeedNotificationDao held by an AppComponent, passing it through
 * AppUtils.requireNonNullComponent before returning it.
 */
package app.provider.core;

import app.database.AppComponent;
import app.notificationcenter.NewsFeedNotificationDao;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class LcInstanceProvider implements Provider<NewsFeedNotificationDao> {
    public final AppComponent component;

    public LcInstanceProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public NewsFeedNotificationDao get() {
        // Looked up on each call; the component, not this class, decides whether the same object
        // comes back.
        NewsFeedNotificationDao newsFeedNotificationDao = component.getTimeProvider();
        AppUtils.requireNonNullComponent(newsFeedNotificationDao);
        return newsFeedNotificationDao;
    }
}
