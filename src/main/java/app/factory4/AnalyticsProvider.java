/*
 * Supplies the zx.c0_2 instance from the app.di4 AppComponent's getRetrofit, checked with
 * AppUtils.requireNonNullComponent and returned as Object.
 */
package app.factory4;

import app.di4.AppComponent;
import app.util2.AppUtils;
import zx.c0_2;

public final class AnalyticsProvider implements javax.inject.Provider {
   public final AppComponent component;

   public AnalyticsProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      c0_2 instance = this.component.getRetrofit();
      AppUtils.requireNonNullComponent(instance);
      return instance;
   }
}
