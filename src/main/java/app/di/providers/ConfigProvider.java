/*
 * Supplies the SubscriptionStatusDao returned by the AppComponent's getNetworkMonitor, first
 * passing it through AppUtils.requireNonNullComponent.
 */
package app.di.providers;

import app.database.AppComponent;
import data.subscription.SubscriptionStatusDao;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
   public final AppComponent component;

   public ConfigProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      SubscriptionStatusDao statusDao = this.component.getNetworkMonitor();
      AppUtils.requireNonNullComponent(statusDao);
      return statusDao;
   }
}
