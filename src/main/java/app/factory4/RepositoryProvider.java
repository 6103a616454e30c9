/*
 * Supplies the AppComponent's SubscriptionConfigDao: get fetches it through
 * getConnectivityChecker, runs it past AppUtils.requireNonNullComponent, and returns it untyped as
 * Object on every call.
 */
package app.factory4;

import app.database.AppComponent;
import app.util2.AppUtils;
import data.subscription.SubscriptionConfigDao;

public final class RepositoryProvider implements javax.inject.Provider {
   public final AppComponent component;

   public RepositoryProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      SubscriptionConfigDao subscriptionConfigDao = this.component.getConnectivityChecker();
      AppUtils.requireNonNullComponent(subscriptionConfigDao);
      return subscriptionConfigDao;
   }
}
