/*
 * Supplies the CoroutineDispatcher value from ProviderHolder.getIoScope(), checked with AppUtils.checkNotNull.
 * Each get() asks the holder again, because this class caches nothing.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProvider implements Provider<CoroutineDispatcher> {
    public final ProviderHolder component;

    public DispatcherProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public CoroutineDispatcher get() {
        CoroutineDispatcher billing = component.getIoScope();
        AppUtils.checkNotNull(billing);
        return billing;
    }
}
