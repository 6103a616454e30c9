/*
 * On each get() call, fetches the CoroutineDispatcher value from ProviderHolder.getIoScope(), passes it to
 * AppUtils.requireNonNullComponent and returns it without keeping a copy.
 */
package app.di.providers3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.di4.ProviderHolder;
import app.util2.AppUtils;

public final class LocalStoreProvider implements javax.inject.Provider {
    public final ProviderHolder module;

    public LocalStoreProvider(ProviderHolder providerHolder) {
        this.module = providerHolder;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        CoroutineDispatcher ioScope = this.module.getIoScope();
        AppUtils.requireNonNullComponent(ioScope);
        return ioScope;
    }
}
