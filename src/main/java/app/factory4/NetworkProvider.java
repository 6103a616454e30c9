/*
 * Supplies the app.di4 AppComponent's LoginSharedPreferences: get fetches them through
 * getAnalytics, checks them with AppUtils.requireNonNullComponent, and returns them as Object.
 */
package app.factory4;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import app.util2.AppUtils;

public final class NetworkProvider implements javax.inject.Provider {
   public final AppComponent component;

   public NetworkProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      LoginSharedPreferences loginPreferences = this.component.getAnalytics();
      AppUtils.requireNonNullComponent(loginPreferences);
      return loginPreferences;
   }
}
