/*
 * Implements Provider over a ProviderHolder: each get() reads the CoroutineDispatcher value from getDefaultScope,
 * passes it to Preconditions.checkNotNullFromComponent and returns it as an Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.di4.ProviderHolder;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationProvider implements Provider {
    public final ProviderHolder component;

    public NotificationProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher notificationProvider = this.component.getDefaultScope();
        Preconditions.checkNotNullFromComponent(notificationProvider);
        return notificationProvider;
    }
}
