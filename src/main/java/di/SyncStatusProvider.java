/*
 * Provides the CoroutineDispatcher value from ProviderHolder.getDefaultScope through the Provider interface.
 */
package di;

import dagger.internal.Preconditions;

import app.di4.ProviderHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SyncStatusProvider implements Provider {
    public final ProviderHolder component;

    public SyncStatusProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    /**
     * The holder is queried on every call, and the result goes through Preconditions.checkNotNullFromComponent before it is
     * returned.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        CoroutineDispatcher defaultDispatcher = this.component.getDefaultScope();
        Preconditions.checkNotNullFromComponent(defaultDispatcher);
        return defaultDispatcher;
    }
}
