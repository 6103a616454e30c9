/*
 * Exposes the Retrofit value that AppComponent.getRetrofit() returns through jv.Provider, after a
 * non-null check. Nothing is cached here, so each get() asks the component again.
 */
package app.provider;

import app.di4.AppComponent;

import app.util2.Preconditions;

import jv.Provider;

import retrofit2.Retrofit;

public final class RalmetoRepositoryProvider implements Provider {
    public final AppComponent module;

    public RalmetoRepositoryProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override // jv.Provider
    public final Object get() {
        AppComponent component = this.module;
        Retrofit networkRequest = component.getRetrofit();
        Preconditions.checkNotNullFromComponent(networkRequest);
        return networkRequest;
    }
}
