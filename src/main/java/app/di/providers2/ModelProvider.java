/*
 * Provider that returns the ProviderHolder's getIoScope value, typed CoroutineDispatcher, on every get, and
 * throws if it is null; nothing is cached.
 */
package app.di.providers2;

import app.di4.ProviderHolder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ModelProvider implements Provider {
    public final ProviderHolder component;

    public ModelProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher billing = component.getIoScope();
        Preconditions.checkNotNullFromComponent(billing);
        return billing;
    }
}
