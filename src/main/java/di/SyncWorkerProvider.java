/*
 * Provides the CoroutineDispatcher value from ProviderHolder.getIoScope as a Provider.
 */
package di;

import dagger.internal.Preconditions;

import app.di4.ProviderHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class SyncWorkerProvider implements Provider {
    public final ProviderHolder component;

    public SyncWorkerProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    /**
     * No caching; every call reads getIoScope, passes it to Preconditions.checkNotNullFromComponent and returns it.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        CoroutineDispatcher mainScope = this.component.getIoScope();
        Preconditions.checkNotNullFromComponent(mainScope);
        return mainScope;
    }
}
