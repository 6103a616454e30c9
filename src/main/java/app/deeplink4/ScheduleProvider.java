/*
 * Exposes DatabaseComponent's ads manager as a Provider: each get() fetches it again, passes it
 * through AppUtils.requireNonNullComponent and returns it unchanged.
 */
package app.deeplink4;

import app.database.DatabaseComponent;

import javax.inject.Provider;

import app.util2.AppUtils;

public final class ScheduleProvider implements Provider {
    public final DatabaseComponent featureComponent;

    public ScheduleProvider(DatabaseComponent databaseComponent) {
        this.featureComponent = databaseComponent;
    }

    @Override
    public final Object get() {
        Object adsManager = this.featureComponent.getAdsManager();
        AppUtils.requireNonNullComponent(adsManager);
        return adsManager;
    }
}
