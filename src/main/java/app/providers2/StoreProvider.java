/*
 * Exposes the IoDispatcher from the ProviderHolder's getDefaultScope through get(), fetching it on
 * each call and checking it with AppUtils.requireNonNullComponent.
 */
package app.providers2;

import app.util2.AppUtils;
import app.di4.ProviderHolder;
import app.scope.IoDispatcher;

public final class StoreProvider implements jv.a_2 {
  public final ProviderHolder source;

  public StoreProvider(ProviderHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    IoDispatcher scope = source.getDefaultScope();
    AppUtils.requireNonNullComponent(scope);
    return scope;
  }
}
