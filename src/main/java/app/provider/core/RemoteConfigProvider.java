/*
 * Returns the CoroutineDispatcher scope taken from a ProviderHolder's getIoScope on every call, after
 * AppUtils.requireNonNullComponent has been applied to it.
 */
package app.provider.core;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoteConfigProvider implements Provider<CoroutineDispatcher> {
    public final ProviderHolder component;

    public RemoteConfigProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public CoroutineDispatcher get() {
        CoroutineDispatcher billing = component.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
