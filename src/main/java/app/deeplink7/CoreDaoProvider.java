/*
 * Implements a_2 over AppComponent: each get() call takes a CityDataDao from getAuthStore, passes
 * it to r_2.m and returns it as a plain Object.
 */
package app.deeplink7;

import app.city.CityDataDao;
import app.util2.r_2;
import app.database.AppComponent;
import jv.a_2;

public final class CoreDaoProvider implements a_2 {
    public final AppComponent component;

    public CoreDaoProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        CityDataDao authLocalDataSourceProvider = this.component.getAuthStore();
        r_2.m(authLocalDataSourceProvider);
        return authLocalDataSourceProvider;
    }
}
