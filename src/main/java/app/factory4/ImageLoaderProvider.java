/*
 * Supplies the app.di4 AppComponent's SubscriptionIntroPrefs: get fetches them through
 * getLocation, checks them with AppUtils.requireNonNullComponent, and returns them untyped as
 * Object.
 */
package app.factory4;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;
import app.util2.AppUtils;

public final class ImageLoaderProvider implements javax.inject.Provider {
   public final AppComponent component;

   public ImageLoaderProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      SubscriptionIntroPrefs subscriptionIntroPrefs = this.component.getLocation();
      AppUtils.requireNonNullComponent(subscriptionIntroPrefs);
      return subscriptionIntroPrefs;
   }
}
