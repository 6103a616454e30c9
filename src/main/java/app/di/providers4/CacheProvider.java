/*
 * Supplies the IApp<String, Integer, Boolean, Float> from AppComponent.getFeatureFlags(), checked
 * with AppUtils.checkNotNull. The generic arguments must match what the component declares, and
 * each get() asks the component again.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.util2.AppUtils;
import appinfo.IApp;

public final class CacheProvider implements Provider<IApp<String, Integer, Boolean, Float>> {
    public final AppComponent component;

    public CacheProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public IApp<String, Integer, Boolean, Float> get() {
        IApp<String, Integer, Boolean, Float> flags = component.getFeatureFlags();
        AppUtils.checkNotNull(flags);
        return flags;
    }
}
