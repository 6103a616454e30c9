/*
 * Supplies SubscriptionIntroPrefs: each get() takes the value from the component's getLocation(),
 * passes it to Preconditions.checkNotNullFromComponent and returns it untyped.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionIntroPrefsProvider implements Provider {
    public final AppComponent source;

    public SubscriptionIntroPrefsProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        SubscriptionIntroPrefs subscriptionIntroPrefs = source.getLocation();
        Preconditions.checkNotNullFromComponent(subscriptionIntroPrefs);
        return subscriptionIntroPrefs;
    }
}
