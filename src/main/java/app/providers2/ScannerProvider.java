/*
 * Exposes the AuthUidProvider from the di4 AppComponent's getAuthProvider through get(), fetching
 * it on each call and checking it with AppUtils.requireNonNullComponent.
 */
package app.providers2;

import app.util2.AppUtils;
import auth3.AuthUidProvider;
import app.di4.AppComponent;

public final class ScannerProvider implements javax.inject.Provider {
  public final AppComponent source;

  public ScannerProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    AuthUidProvider uidProvider = source.getAuthProvider();
    AppUtils.requireNonNullComponent(uidProvider);
    return uidProvider;
  }
}
