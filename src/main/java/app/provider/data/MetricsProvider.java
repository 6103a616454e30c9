/*
 * Provides the IApp store with String, Integer, Boolean and Float type arguments from the
 * component's getFeatureFlags.
 */
package app.provider.data;

import app.di4.AppComponent;
import app.util2.AppUtils;
import appinfo.IApp;
import javax.inject.Provider;

public final class MetricsProvider implements Provider<IApp<String, Integer, Boolean, Float>> {
    public final AppComponent component;

    public MetricsProvider(final AppComponent component) {
        this.component = component;
    }

    /**
     * The raw IApp return type still satisfies the generic interface; the value goes through
     * AppUtils.requireNonNullComponent first.
     */
    @Override
    public IApp get() {
        IApp<String, Integer, Boolean, Float> iApp = component.getFeatureFlags();
        AppUtils.requireNonNullComponent(iApp);
        return iApp;
    }
}
