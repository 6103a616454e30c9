/*
 * Supplies the AppPreferences that the wrapped AppComponent returns from getConfig. Each get call
 * passes the value through AppUtils.requireNonNullComponent and reads it again from the component.
 */
package app.deps;

import app.di4.AppComponent;
import app.util2.AppUtils;
import preferences.AppPreferences;

public final class DatabaseProvider implements javax.inject.Provider {
   public final AppComponent component;

   public DatabaseProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      AppPreferences component = this.component.getConfig();
      AppUtils.requireNonNullComponent(component);
      return component;
   }
}
