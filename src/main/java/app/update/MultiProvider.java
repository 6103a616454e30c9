/*
 * Builds one of three products from three inputs, with providerId choosing which: mode 0 builds
 * the update binding from a manager, a PlayerConfig and a Context, mode 1 builds an UpdateConfig,
 * and other ids build an AppStateStore. The inputs are stored as Object because their meaning
 * changes with the mode. Each get casts them again, so wrong wiring fails at get time with
 * ClassCastException.
 */
package app.update;

import android.content.Context;

import app.analytics2.SdkUtils;

import checks.Validator;

import common.Provider;

import service.AppSettings;
import service.AppStateStore;
import app.support.AppVersionProvider;
import service.ConfigHolder;
import service.ResourceProvider;
import service.UpdateConfig;

public final class MultiProvider implements Provider {
   public final int providerId;
   public Object providerA;
   public Object providerB;
   public Object providerC;

   public MultiProvider(Provider providerA, Provider providerB, Provider providerC, int providerId) {
      this.providerId = providerId;
      this.providerA = providerA;
      this.providerB = providerB;
      this.providerC = providerC;
   }

   @Override
   public final Object get() {
      switch (this.providerId) {
         case 0:
            // Mode 0 expects providerA to yield an AppUpdateManagerImpl and providerB a
            // PlayerConfig. providerC must be a ContextProvider, whose adapter is read without
            // calling get.
            Object manager = ((Provider)this.providerA).get();
            PlayerConfig playerConfig = (PlayerConfig)((Provider)this.providerB).get();
            ContextProvider contextProvider = (ContextProvider)this.providerC;
            Context context = (Context)contextProvider.adapter.delegate;
            SdkUtils.checkNotNullProvides(context);
            return new PhotoBindingBase((AppUpdateManagerImpl)manager, playerConfig, context);
         case 1:
            // Mode 1 uses providerA itself as a ResourceProvider. Only providerB and providerC are
            // asked for values.
            ResourceProvider resourceProvider = (ResourceProvider)this.providerA;
            Context resourceContext = resourceProvider.getContext();
            Object configHolder = ((Provider)this.providerB).get();
            Object stateStore = ((Provider)this.providerC).get();
            return new UpdateConfig(resourceContext, (ConfigHolder)configHolder, (AppStateStore)stateStore);
         default:
            Object settings = ((Provider)this.providerA).get();
            Object versionProvider = ((Provider)this.providerB).get();
            Validator validator = (Validator)((Provider)this.providerC).get();
            return new AppStateStore((AppSettings)settings, (AppVersionProvider)versionProvider, validator);
      }
   }
}
