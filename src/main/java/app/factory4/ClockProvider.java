/*
 * Supplies the AppComponent's SubscriptionStatusDao: get fetches it through getNetworkMonitor,
 * runs it past AppUtils.requireNonNullComponent, and returns it untyped as Object on every call.
 */
package app.factory4;

import app.database.AppComponent;
import app.util2.AppUtils;
import data.subscription.SubscriptionStatusDao;

public final class ClockProvider implements javax.inject.Provider {
   public final AppComponent component;

   public ClockProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      SubscriptionStatusDao subscriptionStatusDao = this.component.getNetworkMonitor();
      AppUtils.requireNonNullComponent(subscriptionStatusDao);
      return subscriptionStatusDao;
   }
}
