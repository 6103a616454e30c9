/*
 * Supplies the CityDataDao that the AppComponent returns from getAuthStore, passing it through
 * AppUtils.requireNonNullComponent before handing it out.
 */
package app.di.providers;

import app.city.CityDataDao;
import app.database.AppComponent;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class SettingsProvider implements Provider {
   public final AppComponent component;

   public SettingsProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      CityDataDao cityDataDao = this.component.getAuthStore();
      AppUtils.requireNonNullComponent(cityDataDao);
      return cityDataDao;
   }
}
