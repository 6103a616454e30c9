/*
 * Hands out the Retrofit value from AppComponent.getRetrofit after passing it through
 * AppUtils.requireNonNullComponent, reading the component again each time get is called.
 */
package app.deeplink10;

import app.di4.AppComponent;
import app.util2.AppUtils;
import retrofit2.Retrofit;

public final class ConfigProvider implements javax.inject.Provider {

  public final AppComponent component;

  public ConfigProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

   @Override
   public final Object get() {
        Retrofit retrofit = component.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
   }
}
