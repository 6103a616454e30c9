/*
 * Provides the c_2 value from ProviderHolder.getIoScope as a Provider.
 */
package di;

import app.util2.r_2;

import app.di4.ProviderHolder;

import mw.c_2;

import jv.Provider;

public final class SyncWorkerProvider implements Provider {
    public final ProviderHolder component;

    public SyncWorkerProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    /**
     * No caching; every call reads getIoScope, passes it to r_2.m and returns it.
     */
    @Override // jv.Provider
    public final Object get() {
        c_2 mainScope = this.component.getIoScope();
        r_2.m(mainScope);
        return mainScope;
    }
}
