/*
 * Implements a_2 over AppComponent: each get() call asks the component for its AppCoreDatabase,
 * passes it to r_2.m and returns it as an untyped Object.
 */
package app.deeplink7;

import com.valbeto.libraries.appcoredatabase.AppCoreDatabase;

import app.util2.r_2;
import app.database.AppComponent;
import jv.a_2;

public final class AppDatabaseProvider implements a_2 {
    public final AppComponent component;

    public AppDatabaseProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppCoreDatabase appCoreDatabaseProvider = this.component.getAppCoreDatabase();
        r_2.m(appCoreDatabaseProvider);
        return appCoreDatabaseProvider;
    }
}
