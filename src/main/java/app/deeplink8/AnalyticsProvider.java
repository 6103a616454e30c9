/*
 * Returns the CoroutineDispatcher instance that the held ProviderHolder gives from getIoScope(), fetched anew
 * on every get() call and passed through AppUtils.requireNonNullComponent before it is handed back
 * as Object.
 */
package app.deeplink8;

import app.di4.ProviderHolder;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util2.AppUtils;

import javax.inject.Provider;

public final class AnalyticsProvider implements Provider {
    public final ProviderHolder provider;

    public AnalyticsProvider(ProviderHolder providerHolder) {
        this.provider = providerHolder;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher billing = this.provider.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
