/*
 * Implements Provider over AppComponent: each get() call asks the component for its AppCoreDatabase,
 * passes it to Preconditions.checkNotNullFromComponent and returns it as an untyped Object.
 */
package app.deeplink7;

import com.valbeto.libraries.appcoredatabase.AppCoreDatabase;

import dagger.internal.Preconditions;
import app.database.AppComponent;
import javax.inject.Provider;

public final class AppDatabaseProvider implements Provider {
    public final AppComponent component;

    public AppDatabaseProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        AppCoreDatabase appCoreDatabaseProvider = this.component.getAppCoreDatabase();
        Preconditions.checkNotNullFromComponent(appCoreDatabaseProvider);
        return appCoreDatabaseProvider;
    }
}
