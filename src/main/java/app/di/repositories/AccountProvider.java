/*
 * Supplies the CoroutineDispatcher from ProviderHolder.getDefaultScope, passed through
 * AppUtils.requireNonNullComponent; nothing is cached, so every get call asks the holder anew.
 */
package app.di.repositories;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AccountProvider implements javax.inject.Provider {

  public final ProviderHolder component;

  public AccountProvider(ProviderHolder providerHolder) {
    this.component = providerHolder;
  }

   @Override
   public final Object get() {
        CoroutineDispatcher dispatcher = component.getDefaultScope();
        AppUtils.requireNonNullComponent(dispatcher);
        return dispatcher;
   }
}
