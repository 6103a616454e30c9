/*
 * Supplies the AppComponent's TransientDatabase: get fetches it through getTransientDatabase,
 * checks it with AppUtils.requireNonNullComponent, and returns it untyped as Object on each call.
 */
package app.factory4;

import app.database.AppComponent;
import app.util2.AppUtils;
import com.valbeto.libraries.appcoredatabase.TransientDatabase;

public final class LocalDatabaseProvider implements javax.inject.Provider {
   public final AppComponent component;

   public LocalDatabaseProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      TransientDatabase database = this.component.transientDatabase();
      AppUtils.requireNonNullComponent(database);
      return database;
   }
}
