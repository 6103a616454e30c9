/*
 * Provides the CoroutineDispatcher obtained from a ProviderHolder's getDefaultScope, passed through
 * AppUtils.requireNonNullComponent on each call.
 */
package app.provider.data;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RetrofitProvider implements Provider<CoroutineDispatcher> {
    public final ProviderHolder component;

    public RetrofitProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public CoroutineDispatcher get() {
        CoroutineDispatcher ioDispatcher = component.getDefaultScope();
        AppUtils.requireNonNullComponent(ioDispatcher);
        return ioDispatcher;
    }
}
