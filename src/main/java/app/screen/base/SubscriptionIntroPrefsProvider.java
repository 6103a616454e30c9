/*
 * Supplies SubscriptionIntroPrefs: each get() takes the value from the component's getLocation(),
 * passes it to r_2.m and returns it untyped.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;
import app.util2.r_2;
import jv.a_2;

public final class SubscriptionIntroPrefsProvider implements a_2 {
    public final AppComponent source;

    public SubscriptionIntroPrefsProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SubscriptionIntroPrefs subscriptionIntroPrefs = source.getLocation();
        r_2.m(subscriptionIntroPrefs);
        return subscriptionIntroPrefs;
    }
}
