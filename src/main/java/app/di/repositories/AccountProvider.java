/*
 * Supplies the IoDispatcher from ProviderHolder.getDefaultScope, passed through
 * AppUtils.requireNonNullComponent; nothing is cached, so every get call asks the holder anew.
 */
package app.di.repositories;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import concurrency.IoDispatcher;

public final class AccountProvider implements jv.a_2 {

  public final ProviderHolder component;

  public AccountProvider(ProviderHolder providerHolder) {
    this.component = providerHolder;
  }

   @Override
   public final Object get() {
        IoDispatcher dispatcher = component.getDefaultScope();
        AppUtils.requireNonNullComponent(dispatcher);
        return dispatcher;
   }
}
