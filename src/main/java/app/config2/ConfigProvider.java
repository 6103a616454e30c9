/*
 * Each get call fetches the c0_2 from the AppComponent's getRetrofit, passes it to r_2.m, then
 * returns that same object.
 */
package app.config2;

import app.di4.AppComponent;

import app.util2.r_2;

import zx.c0_2;

public final class ConfigProvider implements jv.a_2 {
  public final AppComponent source;

  public ConfigProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    c0_2 instance = source.getRetrofit();
    r_2.m(instance);
    return instance;
  }
}
