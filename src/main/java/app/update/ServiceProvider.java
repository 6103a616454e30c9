/*
 * Builds an object on each get, with providerId choosing which one: id 0 makes a new PlayerConfig
 * from the adapter's Context, and any other id wraps the delegate in a lazy holder for a
 * SettingsProvider.
 */
package app.update;

import android.content.Context;

import app.analytics2.SdkUtils;

import common.Holder;
import common.Provider;
import common.Providers;

import service.SettingsProvider;

public final class ServiceProvider implements Provider {
   public final int providerId;
   public final Provider delegate;

   public ServiceProvider(Provider delegate, int providerId) {
      this.providerId = providerId;
      this.delegate = delegate;
   }

   @Override
   public final Object get() {
      switch (this.providerId) {
         case 0:
            // In mode 0 the delegate must be a ContextProvider, and its adapter is read directly
            // rather than through get.
            ContextProvider contextProvider = (ContextProvider)this.delegate;
            Context context = (Context)contextProvider.adapter.delegate;
            SdkUtils.checkNotNullProvides(context);
            return new PlayerConfig(context);
         default:
            Holder holder = Providers.lazy(this.delegate);
            return new SettingsProvider(holder);
      }
   }
}
