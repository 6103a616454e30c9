/*
 * Supplies the PrefsStore from the component's prefsStore, after
 * AppUtils.requireNonNullComponent, whenever get is called.
 */
package app.provider.data;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import settings.PrefsStore;

public final class AnalyticsProvider implements Provider<PrefsStore> {
    public final AppComponent component;

    public AnalyticsProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public PrefsStore get() {
        PrefsStore prefsStore = component.prefsStore();
        AppUtils.requireNonNullComponent(prefsStore);
        return prefsStore;
    }
}
