/*
 * Returns the Billing scope from a ProviderHolder's getIoScope after
 * AppUtils.requireNonNullComponent, reading the same getter as RemoteConfigProvider.
 */
package app.provider.data;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import app.categorygrid.Provider;
import scopes.Billing;

public final class ApiClientProvider implements Provider<Billing> {
    public final ProviderHolder component;

    public ApiClientProvider(final ProviderHolder component) {
        this.component = component;
    }

    @Override
    public Billing get() {
        Billing billing = component.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
