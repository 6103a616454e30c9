/*
 * Hands out the AppDatabase's getAuthStore() value as a CityDataDao on every get() call, after
 * passing it to AppUtils.requireNonNullComponent; nothing is cached here.
 */
package app.di.providers3;

import app.city.CityDataDao;
import database.AppDatabase;
import app.util2.AppUtils;

public final class ConfigProvider implements javax.inject.Provider {
    public final AppDatabase module;

    public ConfigProvider(AppDatabase appDatabase) {
        this.module = appDatabase;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        CityDataDao authStore = this.module.getAuthStore();
        AppUtils.requireNonNullComponent(authStore);
        return authStore;
    }
}
