/*
 * Supplies SubscriptionIntroPrefs on each get call: the AppComponent's getPermissionHelper
 * provides it, Preconditions.checkNotNullFromComponent receives it, and the same instance is returned as Object.
 */
package app.context5;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;

import dagger.internal.Preconditions;

public final class SubscriptionIntroPrefsProvider implements javax.inject.Provider {
    public final AppComponent component;

    public SubscriptionIntroPrefsProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SubscriptionIntroPrefs subscriptionIntroPrefs = this.component.getPermissionHelper();
        Preconditions.checkNotNullFromComponent(subscriptionIntroPrefs);
        return subscriptionIntroPrefs;
    }
}
