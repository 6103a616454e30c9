/*
 * Supplies the component's feature flags store, typed IApp over String, Integer, Boolean and
 * Float, fetched anew by each get() and passed to r_2.m.
 */
package app.screen.base;

import app.di4.AppComponent;
import config.IApp;
import app.util2.r_2;
import jv.a_2;

public final class FeatureFlagsProvider implements a_2 {
    public final AppComponent source;

    public FeatureFlagsProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        IApp<String, Integer, Boolean, Float> featureFlags = source.getFeatureFlags();
        r_2.m(featureFlags);
        return featureFlags;
    }
}
