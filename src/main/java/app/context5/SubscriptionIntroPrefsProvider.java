/*
 * Supplies SubscriptionIntroPrefs on each get call: the AppComponent's getPermissionHelper
 * provides it, r_2.m receives it, and the same instance is returned as Object.
 */
package app.context5;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;

import app.util2.r_2;

public final class SubscriptionIntroPrefsProvider implements jv.a_2 {
    public final AppComponent component;

    public SubscriptionIntroPrefsProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SubscriptionIntroPrefs subscriptionIntroPrefs = this.component.getPermissionHelper();
        r_2.m(subscriptionIntroPrefs);
        return subscriptionIntroPrefs;
    }
}
