/*
 * Exposes the AuthTokenProvider from the di4 AppComponent's getSessionStore through get(),
 * fetching it on each call and checking it with AppUtils.requireNonNullComponent.
 */
package app.providers2;

import app.util2.AppUtils;
import auth3.AuthTokenProvider;
import app.di4.AppComponent;

public final class SensorProvider implements javax.inject.Provider {
  public final AppComponent source;

  public SensorProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    AuthTokenProvider tokenProvider = source.getSessionStore();
    AppUtils.requireNonNullComponent(tokenProvider);
    return tokenProvider;
  }
}
