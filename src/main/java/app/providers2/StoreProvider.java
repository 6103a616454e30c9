/*
 * Exposes the CoroutineDispatcher from the ProviderHolder's getDefaultScope through get(), fetching it on
 * each call and checking it with AppUtils.requireNonNullComponent.
 */
package app.providers2;

import app.util2.AppUtils;
import app.di4.ProviderHolder;
import kotlinx.coroutines.CoroutineDispatcher;

public final class StoreProvider implements javax.inject.Provider {
  public final ProviderHolder source;

  public StoreProvider(ProviderHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    CoroutineDispatcher scope = source.getDefaultScope();
    AppUtils.requireNonNullComponent(scope);
    return scope;
  }
}
