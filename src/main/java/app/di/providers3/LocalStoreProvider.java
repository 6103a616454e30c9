/*
 * On each get() call, fetches the Billing value from ProviderHolder.getIoScope(), passes it to
 * AppUtils.requireNonNullComponent and returns it without keeping a copy.
 */
package app.di.providers3;

import concurrency.Billing;
import app.di4.ProviderHolder;
import app.util2.AppUtils;

public final class LocalStoreProvider implements jv.a_2 {
    public final ProviderHolder module;

    public LocalStoreProvider(ProviderHolder providerHolder) {
        this.module = providerHolder;
    }

    @Override // jv.a_2
    public final Object get() {
        Billing ioScope = this.module.getIoScope();
        AppUtils.requireNonNullComponent(ioScope);
        return ioScope;
    }
}
