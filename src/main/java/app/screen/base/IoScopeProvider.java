/*
 * Supplies the io scope from ProviderHolder.getIoScope() on each get(), passing it to Preconditions.checkNotNullFromComponent before
 * returning it.
 */
package app.screen.base;

import app.di4.ProviderHolder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoScopeProvider implements Provider {
    public final ProviderHolder source;

    public IoScopeProvider(ProviderHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher ioScope = source.getIoScope();
        Preconditions.checkNotNullFromComponent(ioScope);
        return ioScope;
    }
}
