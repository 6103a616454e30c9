/*
 * Exposes the c0_2 value that AppComponent.getRetrofit() returns through Provider, after a
 * non-null check. Nothing is cached here, so each get() asks the component again.
 */
package app.provider;

import app.di4.AppComponent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import zx.c0_2;

public final class RalmetoRepositoryProvider implements Provider {
    public final AppComponent module;

    public RalmetoRepositoryProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        AppComponent component = this.module;
        c0_2 networkRequest = component.getRetrofit();
        Preconditions.checkNotNullFromComponent(networkRequest);
        return networkRequest;
    }
}
