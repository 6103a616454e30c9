/*
 * Each get call fetches the Retrofit from the AppComponent's getRetrofit, passes it to r_2.m, then
 * returns that same object.
 */
package app.config2;

import app.di4.AppComponent;

import app.util2.r_2;

import retrofit2.Retrofit;

public final class ConfigProvider implements jv.a_2 {
  public final AppComponent source;

  public ConfigProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    Retrofit instance = source.getRetrofit();
    r_2.m(instance);
    return instance;
  }
}
