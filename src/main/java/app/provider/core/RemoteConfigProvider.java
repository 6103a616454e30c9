/*
 * Returns the Billing scope taken from a ProviderHolder's getIoScope on every call, after
 * AppUtils.requireNonNullComponent has been applied to it.
 */
package app.provider.core;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import app.categorygrid.Provider;
import scopes.Billing;

public final class RemoteConfigProvider implements Provider<Billing> {
    public final ProviderHolder component;

    public RemoteConfigProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public Billing get() {
        Billing billing = component.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
