/*
 * Supplies the LoginSharedPreferences that the wrapped AppComponent returns from getAnalytics.
 * Each get call asks the component again and passes the value through
 * AppUtils.requireNonNullComponent before returning it.
 */
package app.deps;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import app.util2.AppUtils;

public final class SessionProvider implements javax.inject.Provider {
   public final AppComponent component;

   public SessionProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      LoginSharedPreferences component = this.component.getAnalytics();
      AppUtils.requireNonNullComponent(component);
      return component;
   }
}
