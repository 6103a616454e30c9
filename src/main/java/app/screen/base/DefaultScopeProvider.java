/*
 * Supplies the default scope: each get() reads ProviderHolder.getDefaultScope(), hands it to Preconditions.checkNotNullFromComponent
 * and returns it as Object.
 */
package app.screen.base;

import app.di4.ProviderHolder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultScopeProvider implements Provider {
    public final ProviderHolder source;

    public DefaultScopeProvider(ProviderHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher defaultScope = source.getDefaultScope();
        Preconditions.checkNotNullFromComponent(defaultScope);
        return defaultScope;
    }
}
