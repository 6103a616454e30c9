/*
 * Supplies the ApiClient returned by the core AppComponent's getRetrofit, after
 * AppUtils.requireNonNullComponent has checked it.
 */
package app.di.providers;

import app.core.di.AppComponent;

import app.util2.AppUtils;

import javax.inject.Provider;

import app.network.ApiClient;

public final class ApiServiceProvider implements Provider {
   public final AppComponent component;

   public ApiServiceProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      ApiClient apiClient = this.component.getRetrofit();
      AppUtils.requireNonNullComponent(apiClient);
      return apiClient;
   }
}
