/*
 * Exposes the b_2 value from ProviderHolder.getDefaultScope() through jv.Provider, after a
 * non-null check. Nothing is cached, so each get() goes back to the holder.
 */
package app.provider;

import app.di4.ProviderHolder;

import app.util2.Preconditions;

import jv.Provider;

import mw.b_2;

public final class RalmetoServiceProvider implements Provider {
    public final ProviderHolder module;

    public RalmetoServiceProvider(ProviderHolder providerHolder) {
        this.module = providerHolder;
    }

    @Override // jv.Provider
    public final Object get() {
        ProviderHolder holder = this.module;
        b_2 dispatcher = holder.getDefaultScope();
        Preconditions.checkNotNullFromComponent(dispatcher);
        return dispatcher;
    }
}
