/*
 * Supplies the SubscriptionIntroPrefs that the core AppComponent returns from getPermissionHelper,
 * after the AppUtils.requireNonNullComponent check.
 */
package app.di.providers;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;

import app.util2.AppUtils;

import javax.inject.Provider;

public final class ConsentProvider implements Provider {
   public final AppComponent component;

   public ConsentProvider(AppComponent component) {
      this.component = component;
   }

   @Override
   public final Object get() {
      SubscriptionIntroPrefs introPrefs = this.component.getPermissionHelper();
      AppUtils.requireNonNullComponent(introPrefs);
      return introPrefs;
   }
}
