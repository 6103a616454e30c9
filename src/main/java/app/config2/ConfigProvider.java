/*
 * Each get call fetches the c0_2 from the AppComponent's getRetrofit, passes it to Preconditions.checkNotNullFromComponent, then
 * returns that same object.
 */
package app.config2;

import app.di4.AppComponent;

import dagger.internal.Preconditions;

import zx.c0_2;

public final class ConfigProvider implements javax.inject.Provider {
  public final AppComponent source;

  public ConfigProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    c0_2 instance = source.getRetrofit();
    Preconditions.checkNotNullFromComponent(instance);
    return instance;
  }
}
