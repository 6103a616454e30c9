/*
 * Exposes ProviderHolder's io scope as a Provider, fetching it on every get() and passing it
 * through AppUtils.requireNonNullComponent before returning it.
 */
package app.deeplink4;

import app.di4.ProviderHolder;

import javax.inject.Provider;

import app.util2.AppUtils;

public final class TimerProvider implements Provider {
    public final ProviderHolder dataComponent;

    public TimerProvider(ProviderHolder providerHolder) {
        this.dataComponent = providerHolder;
    }

    @Override
    public final Object get() {
        Object ioScope = this.dataComponent.getIoScope();
        AppUtils.requireNonNullComponent(ioScope);
        return ioScope;
    }
}
