/*
 * Supplies the LoginSharedPreferences that the core AppComponent returns from loginSharedPreferences,
 * checked by AppUtils.requireNonNullComponent.
 */
package app.di.providers;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class NetworkClientProvider implements Provider {
   public final AppComponent component;

   public NetworkClientProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      LoginSharedPreferences loginPreferences = this.component.loginSharedPreferences();
      AppUtils.requireNonNullComponent(loginPreferences);
      return loginPreferences;
   }
}
