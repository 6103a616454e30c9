/*
 * Wraps ProviderHolder.getIoScope(), which returns a CoroutineDispatcher, as a javax.inject Provider.
 */
package app.di.providers2;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class BillingProvider implements Provider
{
    public final ProviderHolder source;

    public BillingProvider(final ProviderHolder source) {
        this.source = source;
    }

    /**
     * Fetches per call and returns the reference after handing it to
     * AppUtils.requireNonNullComponent.
     */
    @Override
    public final Object get() {
        final CoroutineDispatcher ioScope = this.source.getIoScope();
        AppUtils.requireNonNullComponent(ioScope);
        return ioScope;
    }
}
