/*
 * Implements Provider over a ProviderHolder: each get() reads the CoroutineDispatcher value from getIoScope, passes it
 * to Preconditions.checkNotNullFromComponent and returns it as an Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.di4.ProviderHolder;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ScheduleProvider implements Provider {
    public final ProviderHolder component;

    public ScheduleProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher scheduleProvider = this.component.getIoScope();
        Preconditions.checkNotNullFromComponent(scheduleProvider);
        return scheduleProvider;
    }
}
