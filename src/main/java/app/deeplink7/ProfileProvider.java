/*
 * Implements Provider over AppComponent: each get() takes the SubscriptionStatusDao from
 * getNetworkMonitor, passes it to Preconditions.checkNotNullFromComponent and returns it as an Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.database.AppComponent;
import javax.inject.Provider;
import data.subscription.SubscriptionStatusDao;

public final class ProfileProvider implements Provider {
    public final AppComponent component;

    public ProfileProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        SubscriptionStatusDao profileProvider = this.component.getNetworkMonitor();
        Preconditions.checkNotNullFromComponent(profileProvider);
        return profileProvider;
    }
}
