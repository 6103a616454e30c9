/*
 * Every get() call reads ProviderHolder.getDefaultScope(), gives the IoDispatcher result to
 * AppUtils.requireNonNullComponent, and returns that same object; the holder is queried again each
 * time.
 */
package app.di.providers3;

import concurrency.IoDispatcher;
import app.di4.ProviderHolder;
import app.util2.AppUtils;

public final class SessionProvider implements jv.a_2 {
    public final ProviderHolder module;

    public SessionProvider(ProviderHolder providerHolder) {
        this.module = providerHolder;
    }

    @Override // jv.a_2
    public final Object get() {
        IoDispatcher defaultScope = this.module.getDefaultScope();
        AppUtils.requireNonNullComponent(defaultScope);
        return defaultScope;
    }
}
