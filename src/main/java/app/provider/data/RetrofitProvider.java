/*
 * Provides the IoDispatcher obtained from a ProviderHolder's getDefaultScope, passed through
 * AppUtils.requireNonNullComponent on each call.
 */
package app.provider.data;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import app.categorygrid.Provider;
import scopes.IoDispatcher;

public final class RetrofitProvider implements Provider<IoDispatcher> {
    public final ProviderHolder component;

    public RetrofitProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public IoDispatcher get() {
        IoDispatcher ioDispatcher = component.getDefaultScope();
        AppUtils.requireNonNullComponent(ioDispatcher);
        return ioDispatcher;
    }
}
