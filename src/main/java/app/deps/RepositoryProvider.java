/*
 * Hands out the mw.c_2 value that the ProviderHolder returns from getIoScope. Each get call reads
 * it again and checks it first with AppUtils.requireNonNullComponent.
 */
package app.deps;

import app.di4.ProviderHolder;
import app.util2.AppUtils;

import jv.Provider;

public final class RepositoryProvider implements jv.Provider {
   public final ProviderHolder component;

   public RepositoryProvider(ProviderHolder component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      mw.c_2 component = this.component.getIoScope();
      AppUtils.requireNonNullComponent(component);
      return component;
   }
}
