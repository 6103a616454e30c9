/*
 * Hands out the c0_2 value returned by AppComponent.getRetrofit(), checked by
 * AppUtils.requireNonNullComponent on every get() before it is returned.
 */
package app.provider3;

import app.di4.AppComponent;

import app.util2.AppUtils;

import javax.inject.Provider;

import zx.c0_2;

public final class ConfigProvider implements Provider {

  public final AppComponent source;

  public ConfigProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    c0_2 proxy = source.getRetrofit();
    AppUtils.requireNonNullComponent(proxy);
    return proxy;
  }
}
