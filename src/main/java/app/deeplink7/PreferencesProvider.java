/*
 * Implements a_2 over CoreComponent: each get() obtains SubscriptionIntroPrefs from getLocation,
 * passes it to r_2.m and returns the same object as an untyped Object.
 */
package app.deeplink7;

import app.util2.r_2;
import app.categorygrid.CoreComponent;
import app.subscription2.SubscriptionIntroPrefs;
import jv.a_2;

public final class PreferencesProvider implements a_2 {
    public final CoreComponent component;

    public PreferencesProvider(CoreComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        SubscriptionIntroPrefs preferencesProvider = this.component.getLocation();
        r_2.m(preferencesProvider);
        return preferencesProvider;
    }
}
