/*
 * get takes a CoroutineDispatcher from the ProviderHolder's getLogger, passes it to Preconditions.checkNotNullFromComponent, then returns that
 * same object.
 */
package app.context5;

import app.di4.ProviderHolder;

import dagger.internal.Preconditions;

public final class StoreProvider implements javax.inject.Provider {
    public final ProviderHolder component;

    public StoreProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        kotlinx.coroutines.CoroutineDispatcher store = this.component.getLogger();
        Preconditions.checkNotNullFromComponent(store);
        return store;
    }
}
