/*
 * Exposes DatabaseComponent's auth store as a Provider: each get() fetches it again, passes it
 * through AppUtils.requireNonNullComponent and returns it unchanged.
 */
package app.deeplink4;

import app.database.DatabaseComponent;

import javax.inject.Provider;

import app.util2.AppUtils;

public final class HistoryProvider implements Provider {
    public final DatabaseComponent featureComponent;

    public HistoryProvider(DatabaseComponent databaseComponent) {
        this.featureComponent = databaseComponent;
    }

    @Override
    public final Object get() {
        Object authStore = this.featureComponent.getAuthStore();
        AppUtils.requireNonNullComponent(authStore);
        return authStore;
    }
}
