/*
 * Supplies the CategoryPreferenceDao that AppComponent.getFeedCache returns, passes it through
 * AppUtils.requireNonNullComponent, and asks the component again on every get call.
 */
package app.deeplink10;

import app.cysatra.room.CategoryPreferenceDao;
import app.database.AppComponent;
import app.util2.AppUtils;

public final class ComponentOneProvider implements javax.inject.Provider {

  public final AppComponent component;

  public ComponentOneProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

   @Override
   public final Object get() {
        CategoryPreferenceDao dao = component.getFeedCache();
        AppUtils.requireNonNullComponent(dao);
        return dao;
   }
}
