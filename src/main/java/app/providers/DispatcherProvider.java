/*
 * A generated switching factory: builds a new object on each get() from one provider, the index
 * fixed at construction choosing which. Only the indexes the notification screens use are here:
 * 3, the notification settings remote data source over its API; 4, the notification settings
 * analytics for the screen's ScreenInfo.
 */
package app.providers;

import app.ui.base.ScreenInfo;
import autostart.NotificationSettingsAnalytics;
import notificationsettings.NotificationSettingsApi;
import notificationsettings.NotificationSettingsDataSource;

public final class DispatcherProvider implements dagger.internal.Factory {
    public final javax.inject.Provider source;
    public final int id;

    public DispatcherProvider(javax.inject.Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 3:
                return new NotificationSettingsDataSource((NotificationSettingsApi) source.get());
            case 4:
                return new NotificationSettingsAnalytics((ScreenInfo) source.get());
            default:
                throw new AssertionError(id);
        }
    }
}
