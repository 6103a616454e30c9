/*
 * Supplies the Billing object that ProviderHolder returns from getIoScope, as the untyped result
 * of get().
 */
package app.di5;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import dispatch.Billing;

public final class AuthStorageProvider implements jv.a_2 {
    public final ProviderHolder component;

    public AuthStorageProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        // Each get() asks the holder again, because nothing is kept here.
        Billing billing = this.component.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
