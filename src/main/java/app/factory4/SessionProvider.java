/*
 * Supplies the CoroutineDispatcher instance from ProviderHolder's getIoScope, checked with
 * AppUtils.requireNonNullComponent and returned as Object on each get.
 */
package app.factory4;

import app.di4.ProviderHolder;
import app.util2.AppUtils;

public final class SessionProvider implements javax.inject.Provider {
   public final ProviderHolder component;

   public SessionProvider(ProviderHolder component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      kotlinx.coroutines.CoroutineDispatcher instance = this.component.getIoScope();
      AppUtils.requireNonNullComponent(instance);
      return instance;
   }
}
