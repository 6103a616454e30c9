/*
 * Hands out the CoroutineDispatcher returned by the holder's getDefaultScope after passing it through
 * Preconditions.checkNotNullFromComponent, querying the holder again on every get() with no caching.
 */
package app.di.providers2;

import kotlinx.coroutines.CoroutineDispatcher;
import app.di4.ProviderHolder;

/** Provides the holder's default scope, failing if it is null. */
public final class NullCheckedProvider implements javax.inject.Provider {
    public final ProviderHolder holder;

    public NullCheckedProvider(ProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher defaultScope = this.holder.getDefaultScope();
        dagger.internal.Preconditions.checkNotNullFromComponent(defaultScope);
        return defaultScope;
    }
}
