/*
 * Exposes the CoroutineDispatcher scope from the ProviderHolder's getIoScope through get(), fetching it on
 * each call and checking it with AppUtils.requireNonNullComponent.
 */
package app.providers2;

import app.util2.AppUtils;
import app.di4.ProviderHolder;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RouterProvider implements javax.inject.Provider {
  public final ProviderHolder source;

  public RouterProvider(ProviderHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    CoroutineDispatcher scope = source.getIoScope();
    AppUtils.requireNonNullComponent(scope);
    return scope;
  }
}
