/*
 * Supplies the LoginSharedPreferences object that AppComponent.getAnalytics() returns, asking the
 * component again on each get() and passing the result through AppUtils.requireNonNullComponent.
 */
package app.provider3;

import app.di4.AppComponent;

import app.login3.LoginSharedPreferences;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class ConnectivityProvider implements Provider {

  public final AppComponent source;

  public ConnectivityProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    LoginSharedPreferences proxy = source.getAnalytics();
    AppUtils.requireNonNullComponent(proxy);
    return proxy;
  }
}
