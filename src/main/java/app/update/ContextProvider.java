/*
 * Returns the Context held by a GenericAdapter, passing it through SdkUtils.checkNotNullProvides
 * on every get.
 */
package app.update;

import android.content.Context;

import app.analytics2.SdkUtils;

import common.Provider;

public final class ContextProvider implements Provider {
   public final GenericAdapter adapter;

   @Override
   public final Object get() {
      Context context = (Context)this.adapter.delegate;
      SdkUtils.checkNotNullProvides(context);
      return context;
   }

   public ContextProvider(GenericAdapter adapter) {
      this.adapter = adapter;
   }
}
