/*
 * Implements Provider over the core component (AppComponent): each get() obtains SubscriptionIntroPrefs from getLocation,
 * passes it to Preconditions.checkNotNullFromComponent and returns the same object as an untyped Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.di4.AppComponent;
import app.subscription2.SubscriptionIntroPrefs;
import javax.inject.Provider;

public final class PreferencesProvider implements Provider {
    public final AppComponent component;

    public PreferencesProvider(AppComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        SubscriptionIntroPrefs preferencesProvider = this.component.getLocation();
        Preconditions.checkNotNullFromComponent(preferencesProvider);
        return preferencesProvider;
    }
}
