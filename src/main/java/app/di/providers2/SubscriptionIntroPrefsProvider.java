/*
 * Supplies SubscriptionIntroPrefs, read from AppComponent.getLocation(), as a javax.inject
 * Provider.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;
import app.util2.AppUtils;
import javax.inject.Provider;

public final class SubscriptionIntroPrefsProvider implements Provider
{
    public final AppComponent source;

    public SubscriptionIntroPrefsProvider(final AppComponent source) {
        this.source = source;
    }

    /**
     * Holds no cached copy; every call delegates to the component and passes the value to
     * AppUtils.requireNonNullComponent before returning it.
     */
    @Override
    public final Object get() {
        final SubscriptionIntroPrefs location = this.source.getLocation();
        AppUtils.requireNonNullComponent(location);
        return location;
    }
}
