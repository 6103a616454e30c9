/*
 * Implements a_2 over AppComponent: each get() takes the SubscriptionStatusDao from
 * getNetworkMonitor, passes it to r_2.m and returns it as an Object.
 */
package app.deeplink7;

import app.util2.r_2;
import app.database.AppComponent;
import jv.a_2;
import data.subscription.SubscriptionStatusDao;

public final class ProfileProvider implements a_2 {
    public final AppComponent component;

    public ProfileProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SubscriptionStatusDao profileProvider = this.component.getNetworkMonitor();
        r_2.m(profileProvider);
        return profileProvider;
    }
}
