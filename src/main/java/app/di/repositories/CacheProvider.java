/*
 * Hands out the c0_2 value from AppComponent.getRetrofit after AppUtils.requireNonNullComponent,
 * asking the component again on every get call.
 */
package app.di.repositories;

import app.di4.AppComponent;
import app.util2.AppUtils;
import zx.c0_2;

public final class CacheProvider implements javax.inject.Provider {

  public final AppComponent component;

  public CacheProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

   @Override
   public final Object get() {
        c0_2 retrofit = component.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
   }
}
