/*
 * Supplies the CoroutineDispatcher object that the ProviderHolder returns from getIoScope, first checked by
 * AppUtils.requireNonNullComponent.
 */
package app.di.providers;

import app.di4.ProviderHolder;

import app.util2.AppUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ScheduledTaskProvider implements Provider {
   public final ProviderHolder holder;

   public ScheduledTaskProvider(ProviderHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object get() {
      CoroutineDispatcher billing = this.holder.getIoScope();
      AppUtils.requireNonNullComponent(billing);
      return billing;
   }
}
