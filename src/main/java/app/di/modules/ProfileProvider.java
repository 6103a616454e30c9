/*
 * Does the same lookup as AnalyticsProvider: each get() takes the Billing from
 * ProviderHolder.getIoScope(), checks it with AppUtils.requireNonNullComponent and returns it.
 */
package app.di.modules;

import app.di4.ProviderHolder;
import app.runtime.Billing;
import app.util2.AppUtils;

import inject.InstanceProvider;

public final class ProfileProvider implements InstanceProvider {
    public final ProviderHolder provider;

    public ProfileProvider(ProviderHolder providerHolder) {
        this.provider = providerHolder;
    }

    @Override
    public final Object get() {
        Billing billing = this.provider.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
