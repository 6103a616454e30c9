/*
 * Exposes AppComponent's retrofit object as a Provider, fetching it on every get() and passing it
 * through AppUtils.requireNonNullComponent before returning it.
 */
package app.deeplink4;

import app.di4.AppComponent;

import javax.inject.Provider;

import app.util2.AppUtils;

public final class NavigationProvider implements Provider {
    public final AppComponent coreComponent;

    public NavigationProvider(AppComponent appComponent) {
        this.coreComponent = appComponent;
    }

    @Override
    public final Object get() {
        Object retrofit = this.coreComponent.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
    }
}
