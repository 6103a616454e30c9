/*
 * Supplies the CoroutineDispatcher object that ProviderHolder returns from getIoScope, as the untyped result
 * of get().
 */
package app.di5;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthStorageProvider implements javax.inject.Provider {
    public final ProviderHolder component;

    public AuthStorageProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        // Each get() asks the holder again, because nothing is kept here.
        CoroutineDispatcher billing = this.component.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
