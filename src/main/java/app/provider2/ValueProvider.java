/*
 * Supplies the Retrofit instance held by the wrapped AppComponent, checking it is non-null through
 * AppUtils before each get() returns it.
 */
package app.provider2;

import app.di4.AppComponent;
import app.util2.AppUtils;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ValueProvider implements Provider {

  public final AppComponent provider;

  public ValueProvider(AppComponent delegate) {

    this.provider = delegate;
  }

  @Override
  public final Object get() {

    Retrofit provider = this.provider.getRetrofit();
    AppUtils.requireNonNullComponent(provider);
    return provider;
  }
}
