/*
 * Exposes the typed IApp value map from the di4 AppComponent's getFeatureFlags through get(),
 * fetching it on each call and checking it with AppUtils.requireNonNullComponent.
 */
package app.providers2;

import app.util2.AppUtils;
import app.di4.AppComponent;
import appinfo.IApp;

public final class ValueMapProvider implements javax.inject.Provider {
  public final AppComponent source;

  public ValueMapProvider(AppComponent source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    IApp<String, Integer, Boolean, Float> values = source.getFeatureFlags();
    AppUtils.requireNonNullComponent(values);
    return values;
  }
}
