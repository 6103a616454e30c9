/*
 * Supplies the CoroutineDispatcher that the ProviderHolder returns from getDefaultScope, after
 * AppUtils.requireNonNullComponent has checked it.
 */
package app.di.providers;

import app.di4.ProviderHolder;

import app.util2.AppUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BillingProvider implements Provider {
   public final ProviderHolder holder;

   public BillingProvider(ProviderHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object get() {
      CoroutineDispatcher dispatcher = this.holder.getDefaultScope();
      AppUtils.requireNonNullComponent(dispatcher);
      return dispatcher;
   }
}
