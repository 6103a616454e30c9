/*
 * Supplies the component's feature flags store, typed IApp over String, Integer, Boolean and
 * Float, fetched anew by each get() and passed to Preconditions.checkNotNullFromComponent.
 */
package app.screen.base;

import app.di4.AppComponent;
import appinfo.IApp;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureFlagsProvider implements Provider {
    public final AppComponent source;

    public FeatureFlagsProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        IApp<String, Integer, Boolean, Float> featureFlags = source.getFeatureFlags();
        Preconditions.checkNotNullFromComponent(featureFlags);
        return featureFlags;
    }
}
