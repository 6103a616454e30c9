/*
 * Provides the CoroutineDispatcher obtained from ProviderHolder.getDefaultScope(); each get() call
 * fetches it again, passes it through AppUtils.requireNonNullComponent and returns it, and nothing
 * is kept here between calls.
 */
package app.deeplink8;

import app.di4.ProviderHolder;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util2.AppUtils;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    public final ProviderHolder provider;

    public ConfigProvider(ProviderHolder providerHolder) {
        this.provider = providerHolder;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher ioDispatcher = this.provider.getDefaultScope();
        AppUtils.requireNonNullComponent(ioDispatcher);
        return ioDispatcher;
    }
}
