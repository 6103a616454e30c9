/*
 * Supplies the PrefsStore that AppComponent.getNotificationManager() returns, checked with
 * AppUtils.checkNotNull. Each get() calls the component again, with no cached value.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.util2.AppUtils;
import settings.PrefsStore;

public final class TrackerProvider implements Provider<PrefsStore> {
    public final AppComponent component;

    public TrackerProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public PrefsStore get() {
        PrefsStore store = component.getNotificationManager();
        AppUtils.checkNotNull(store);
        return store;
    }
}
