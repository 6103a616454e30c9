/*
 * Every get() call reads ProviderHolder.getDefaultScope(), gives the CoroutineDispatcher result to
 * AppUtils.requireNonNullComponent, and returns that same object; the holder is queried again each
 * time.
 */
package app.di.providers3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.di4.ProviderHolder;
import app.util2.AppUtils;

public final class SessionProvider implements javax.inject.Provider {
    public final ProviderHolder module;

    public SessionProvider(ProviderHolder providerHolder) {
        this.module = providerHolder;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        CoroutineDispatcher defaultScope = this.module.getDefaultScope();
        AppUtils.requireNonNullComponent(defaultScope);
        return defaultScope;
    }
}
