/*
 * Provides the CoroutineDispatcher returned by ProviderHolder.getDefaultScope() to the injection graph.
 */
package app.di.providers2;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class IoDispatcherProvider implements Provider
{
    public final ProviderHolder source;

    public IoDispatcherProvider(final ProviderHolder source) {
        this.source = source;
    }

    /**
     * Delegates each time without caching and returns the object after passing it to
     * AppUtils.requireNonNullComponent.
     */
    @Override
    public final Object get() {
        final CoroutineDispatcher defaultScope = this.source.getDefaultScope();
        AppUtils.requireNonNullComponent(defaultScope);
        return defaultScope;
    }
}
