/*
 * Provider that, on every get, asks the ProviderHolder for its IO scope, passes it to
 * Preconditions.checkNotNullFromComponent and returns it.
 */
package di.providers2;

import app.di4.ProviderHolder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComponentProviderAlt implements Provider {
    public final ProviderHolder component;

    public ComponentProviderAlt(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher ioScope = this.component.getIoScope();
        Preconditions.checkNotNullFromComponent(ioScope);
        return ioScope;
    }
}
