/*
 * Supplies the SubscriptionConfigDao returned by the AppComponent's getConnectivityChecker, after
 * running it through AppUtils.requireNonNullComponent.
 */
package app.di.providers;

import app.database.AppComponent;
import data.subscription.SubscriptionConfigDao;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class SessionProvider implements Provider {
   public final AppComponent component;

   public SessionProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      SubscriptionConfigDao configDao = this.component.getConnectivityChecker();
      AppUtils.requireNonNullComponent(configDao);
      return configDao;
   }
}
