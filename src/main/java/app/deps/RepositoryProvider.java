/*
 * Hands out the CoroutineDispatcher value that the ProviderHolder returns from getIoScope. Each get call reads
 * it again and checks it first with AppUtils.requireNonNullComponent.
 */
package app.deps;

import app.di4.ProviderHolder;
import app.util2.AppUtils;

public final class RepositoryProvider implements javax.inject.Provider {
   public final ProviderHolder component;

   public RepositoryProvider(ProviderHolder component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      kotlinx.coroutines.CoroutineDispatcher component = this.component.getIoScope();
      AppUtils.requireNonNullComponent(component);
      return component;
   }
}
