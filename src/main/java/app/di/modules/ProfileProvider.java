/*
 * Does the same lookup as AnalyticsProvider: each get() takes the CoroutineDispatcher from
 * ProviderHolder.getIoScope(), checks it with AppUtils.requireNonNullComponent and returns it.
 */
package app.di.modules;

import app.di4.ProviderHolder;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util2.AppUtils;

import javax.inject.Provider;

public final class ProfileProvider implements Provider {
    public final ProviderHolder provider;

    public ProfileProvider(ProviderHolder providerHolder) {
        this.provider = providerHolder;
    }

    @Override
    public final Object get() {
        CoroutineDispatcher billing = this.provider.getIoScope();
        AppUtils.requireNonNullComponent(billing);
        return billing;
    }
}
