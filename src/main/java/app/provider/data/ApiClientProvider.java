/*
 * Returns the CoroutineDispatcher scope from a ProviderHolder's getIoScope after
 * AppUtils.requireNonNullComponent, reading the same getter as RemoteConfigProvider.
 */
package app.provider.data;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiClientProvider implements Provider<CoroutineDispatcher> {
    public final ProviderHolder component;

    public ApiClientProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public CoroutineDispatcher get() {
        CoroutineDispatcher billing = component.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
