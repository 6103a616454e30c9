/*
 * Exposes ProviderHolder.getIoScope(), a CoroutineDispatcher, as an injectable Provider; it behaves exactly
 * like BillingProvider.
 */
package app.providers.data;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class BillingDataProvider implements Provider
{
    public final ProviderHolder source;

    public BillingDataProvider(final ProviderHolder source) {
        this.source = source;
    }

    /**
     * No caching: each call asks the holder again and passes the result to
     * AppUtils.requireNonNullComponent.
     */
    @Override
    public final Object get() {
        final CoroutineDispatcher ioScope = this.source.getIoScope();
        AppUtils.requireNonNullComponent(ioScope);
        return ioScope;
    }
}
