/*
 * Supplies the retrofit2.Retrofit instance from the app.di4 AppComponent's getRetrofit, checked with
 * AppUtils.requireNonNullComponent and returned as Object.
 */
package app.factory4;

import app.di4.AppComponent;
import app.util2.AppUtils;
import retrofit2.Retrofit;

public final class AnalyticsProvider implements javax.inject.Provider {
   public final AppComponent component;

   public AnalyticsProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      Retrofit instance = this.component.getRetrofit();
      AppUtils.requireNonNullComponent(instance);
      return instance;
   }
}
