/*
 * Returns the Billing instance that the held ProviderHolder gives from getIoScope(), fetched anew
 * on every get() call and passed through AppUtils.requireNonNullComponent before it is handed back
 * as Object.
 */
package app.deeplink8;

import app.di4.ProviderHolder;
import app.runtime.Billing;
import app.util2.AppUtils;

import inject.InstanceProvider;

public final class AnalyticsProvider implements InstanceProvider {
    public final ProviderHolder provider;

    public AnalyticsProvider(ProviderHolder providerHolder) {
        this.provider = providerHolder;
    }

    @Override
    public final Object get() {
        Billing billing = this.provider.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
