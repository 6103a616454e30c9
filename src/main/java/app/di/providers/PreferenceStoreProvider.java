/*
 * Supplies the LanlaTroDao that the AppComponent returns from getRetrofitFactory, after the
 * AppUtils.requireNonNullComponent check.
 */
package app.di.providers;

import app.database.AppComponent;
import app.videofeed.db.LanlaTroDao;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class PreferenceStoreProvider implements Provider {
   public final AppComponent component;

   public PreferenceStoreProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      LanlaTroDao lanlaTroDao = this.component.getRetrofitFactory();
      AppUtils.requireNonNullComponent(lanlaTroDao);
      return lanlaTroDao;
   }
}
