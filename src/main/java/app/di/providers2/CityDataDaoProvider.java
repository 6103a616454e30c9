/*
 * Obtains a CityDataDao from the component's getAuthStore on each get() and passes it through
 * Preconditions.checkNotNullFromComponent before handing it back.
 */
package app.di.providers2;

import app.city.CityDataDao;
import app.database.AppComponent;

/** Provides the component's city data DAO, failing if it is null. */
public final class CityDataDaoProvider implements javax.inject.Provider {
    public final AppComponent component;

    public CityDataDaoProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        CityDataDao cityDataDao = this.component.getAuthStore();
        dagger.internal.Preconditions.checkNotNullFromComponent(cityDataDao);
        return cityDataDao;
    }
}
