/*
 * Implements Provider over AppComponent: each get() call takes a CityDataDao from getAuthStore, passes
 * it to Preconditions.checkNotNullFromComponent and returns it as a plain Object.
 */
package app.deeplink7;

import app.city.CityDataDao;
import dagger.internal.Preconditions;
import app.database.AppComponent;
import javax.inject.Provider;

public final class CoreDaoProvider implements Provider {
    public final AppComponent component;

    public CoreDaoProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        CityDataDao authLocalDataSourceProvider = this.component.getAuthStore();
        Preconditions.checkNotNullFromComponent(authLocalDataSourceProvider);
        return authLocalDataSourceProvider;
    }
}
