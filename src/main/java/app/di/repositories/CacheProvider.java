/*
 * Hands out the Retrofit value from AppComponent.getRetrofit after AppUtils.requireNonNullComponent,
 * asking the component again on every get call.
 */
package app.di.repositories;

import app.di4.AppComponent;
import app.util2.AppUtils;
import retrofit2.Retrofit;

public final class CacheProvider implements javax.inject.Provider {

  public final AppComponent component;

  public CacheProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

   @Override
   public final Object get() {
        Retrofit retrofit = component.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
   }
}
