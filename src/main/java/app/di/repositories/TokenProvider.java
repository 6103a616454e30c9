/*
 * Supplies the LoginSharedPreferences that AppComponent.getAnalytics returns, passed through
 * AppUtils.requireNonNullComponent; every get call reads the component again, with no caching.
 */
package app.di.repositories;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import app.util2.AppUtils;

public final class TokenProvider implements javax.inject.Provider {

  public final AppComponent component;

  public TokenProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

   @Override
   public final Object get() {
        LoginSharedPreferences preferences = component.getAnalytics();
        AppUtils.requireNonNullComponent(preferences);
        return preferences;
   }
}
