/*
 * Exposes the ReaderSettings from the di4 AppComponent's getNetworkSecurity through get(),
 * fetching it on each call and passing it through AppUtils.requireNonNullComponent before
 * returning it.
 */
package app.providers2;

import app.util2.AppUtils;
import app.settings2.ReaderSettings;
import app.di4.AppComponent;

public final class ReceiptProvider implements javax.inject.Provider {
  public final AppComponent source;

  public ReceiptProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    ReaderSettings settings = source.getNetworkSecurity();
    AppUtils.requireNonNullComponent(settings);
    return settings;
  }
}
