/*
 * Supplies the AppComponent's CityDataDao: get asks getAuthStore, passes the result through
 * AppUtils.requireNonNullComponent, then returns it as a plain Object.
 */
package app.factory4;

import app.city.CityDataDao;
import app.database.AppComponent;
import app.util2.AppUtils;

public final class HttpClientProvider implements javax.inject.Provider {
   public final AppComponent component;

   public HttpClientProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      CityDataDao cityDataDao = this.component.getAuthStore();
      AppUtils.requireNonNullComponent(cityDataDao);
      return cityDataDao;
   }
}
