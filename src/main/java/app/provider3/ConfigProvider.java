/*
 * Hands out the Retrofit value returned by AppComponent.getRetrofit(), checked by
 * AppUtils.requireNonNullComponent on every get() before it is returned.
 */
package app.provider3;

import app.di4.AppComponent;

import app.util2.AppUtils;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfigProvider implements Provider {

  public final AppComponent source;

  public ConfigProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    Retrofit proxy = source.getRetrofit();
    AppUtils.requireNonNullComponent(proxy);
    return proxy;
  }
}
