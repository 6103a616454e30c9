/*
 * Exposes the CoroutineDispatcher value from ProviderHolder.getDefaultScope() through Provider, after a
 * non-null check. Nothing is cached, so each get() goes back to the holder.
 */
package app.provider;

import app.di4.ProviderHolder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RalmetoServiceProvider implements Provider {
    public final ProviderHolder module;

    public RalmetoServiceProvider(ProviderHolder providerHolder) {
        this.module = providerHolder;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        ProviderHolder holder = this.module;
        CoroutineDispatcher dispatcher = holder.getDefaultScope();
        Preconditions.checkNotNullFromComponent(dispatcher);
        return dispatcher;
    }
}
