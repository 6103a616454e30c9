/*
 * Provides the component's IApp<String, Integer, Boolean, Float> from getFeatureFlags() to the
 * injection graph.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import appinfo.IApp;

public final class TupleProvider implements Provider
{
    public final AppComponent source;

    public TupleProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Returns it as a plain Object after AppUtils.requireNonNullComponent; the four type arguments
     * are erased, so callers cast back unchecked.
     */
    @Override
    public final Object get() {
        final IApp<String, Integer, Boolean, Float> featureFlags = this.source.getFeatureFlags();
        AppUtils.requireNonNullComponent(featureFlags);
        return featureFlags;
    }
}
