/*
 * Each get call fetches the Retrofit from the AppComponent's getRetrofit, passes it to Preconditions.checkNotNullFromComponent, then
 * returns that same object.
 */
package app.config2;

import app.di4.AppComponent;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ConfigProvider implements javax.inject.Provider {
  public final AppComponent source;

  public ConfigProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    Retrofit instance = source.getRetrofit();
    Preconditions.checkNotNullFromComponent(instance);
    return instance;
  }
}
