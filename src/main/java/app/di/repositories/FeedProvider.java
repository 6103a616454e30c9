/*
 * Supplies the UserPreferences that AppComponent.getGateway returns, after
 * AppUtils.requireNonNullComponent sees it, and fetches it from the component anew on each get
 * call.
 */
package app.di.repositories;

import app.di4.AppComponent;
import app.util2.AppUtils;
import onboard.data.UserPreferences;

public final class FeedProvider implements javax.inject.Provider {

  public final AppComponent component;

  public FeedProvider(AppComponent appComponent) {
    this.component = appComponent;
  }

   @Override
   public final Object get() {
        UserPreferences preferences = component.getGateway();
        AppUtils.requireNonNullComponent(preferences);
        return preferences;
   }
}
