/*
 * Hands out the feature-flag object from the held AppComponent: each get() reads getFeatureFlags()
 * afresh, runs it through AppUtils.requireNonNullComponent, and returns it typed only as Object,
 * so callers must cast it back.
 */
package app.deeplink8;

import app.di4.AppComponent;
import app.util2.AppUtils;

import appinfo.IApp;
import javax.inject.Provider;

public final class SessionDataProvider implements Provider {
    public final AppComponent dataSource;

    public SessionDataProvider(AppComponent appComponent) {
        this.dataSource = appComponent;
    }

    @Override
    public final Object get() {
        IApp<String, Integer, Boolean, Float> featureFlags = this.dataSource.getFeatureFlags();
        AppUtils.requireNonNullComponent(featureFlags);
        return featureFlags;
    }
}
