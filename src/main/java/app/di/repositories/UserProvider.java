/*
 * Supplies the CoroutineDispatcher value that ProviderHolder.getIoScope returns, passed through
 * AppUtils.requireNonNullComponent; each get call reads the holder again.
 */
package app.di.repositories;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;

public final class UserProvider implements javax.inject.Provider {

  public final ProviderHolder component;

  public UserProvider(ProviderHolder providerHolder) {
    this.component = providerHolder;
  }

   @Override
   public final Object get() {
        CoroutineDispatcher scope = component.getIoScope();
        AppUtils.requireNonNullComponent(scope);
        return scope;
   }
}
