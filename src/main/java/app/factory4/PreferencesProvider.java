/*
 * Supplies the AppComponent's LanlaTroDao: get fetches it through getRetrofitFactory, checks it
 * with AppUtils.requireNonNullComponent, and returns it untyped as Object.
 */
package app.factory4;

import app.database.AppComponent;
import app.util2.AppUtils;
import app.videofeed.db.LanlaTroDao;

public final class PreferencesProvider implements javax.inject.Provider {
   public final AppComponent component;

   public PreferencesProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      LanlaTroDao lanlaTroDao = this.component.getRetrofitFactory();
      AppUtils.requireNonNullComponent(lanlaTroDao);
      return lanlaTroDao;
   }
}
