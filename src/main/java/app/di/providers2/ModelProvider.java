/*
 * Provider that returns the ProviderHolder's getIoScope value, typed Billing, on every get, and
 * throws if it is null; nothing is cached.
 */
package app.di.providers2;

import app.di4.ProviderHolder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import runtime.Billing;

public final class ModelProvider implements Provider {
    public final ProviderHolder component;

    public ModelProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        Billing billing = component.getIoScope();
        Preconditions.checkNotNullFromComponent(billing);
        return billing;
    }
}
