/*
 * Provides the b_2 value from ProviderHolder.getDefaultScope through the Provider interface.
 */
package di;

import app.util2.r_2;

import app.di4.ProviderHolder;

import mw.b_2;

import jv.Provider;

public final class SyncStatusProvider implements Provider {
    public final ProviderHolder component;

    public SyncStatusProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    /**
     * The holder is queried on every call, and the result goes through r_2.m before it is
     * returned.
     */
    @Override // jv.Provider
    public final Object get() {
        b_2 defaultDispatcher = this.component.getDefaultScope();
        r_2.m(defaultDispatcher);
        return defaultDispatcher;
    }
}
