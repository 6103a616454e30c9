/*
 * Hands out the IoDispatcher returned by the holder's getDefaultScope after passing it through
 * cu.r_2.m, querying the holder again on every get() with no caching.
 */
package app.di.providers2;

import app.coroutines.IoDispatcher;
import app.di4.ProviderHolder;

/** Provides the holder's default scope, failing if it is null. */
public final class NullCheckedProvider implements jv.a_2 {
    public final ProviderHolder holder;

    public NullCheckedProvider(ProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        IoDispatcher defaultScope = this.holder.getDefaultScope();
        cu.r_2.m(defaultScope);
        return defaultScope;
    }
}
