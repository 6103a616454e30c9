/*
 * Supplies the Retrofit returned by the core AppComponent's getRetrofit, after
 * AppUtils.requireNonNullComponent has checked it.
 */
package app.di.providers;

import app.di4.AppComponent;

import app.util2.AppUtils;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Provider {
   public final AppComponent component;

   public ApiServiceProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      Retrofit apiClient = this.component.getRetrofit();
      AppUtils.requireNonNullComponent(apiClient);
      return apiClient;
   }
}
