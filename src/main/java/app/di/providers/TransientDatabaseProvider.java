/*
 * Supplies the TransientDatabase held by the AppComponent, checking it with
 * AppUtils.requireNonNullComponent before returning it.
 */
package app.di.providers;

import app.database.AppComponent;

import com.valbeto.libraries.appcoredatabase.TransientDatabase;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class TransientDatabaseProvider implements Provider {
   public final AppComponent component;

   public TransientDatabaseProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      TransientDatabase database = this.component.transientDatabase();
      AppUtils.requireNonNullComponent(database);
      return database;
   }
}
