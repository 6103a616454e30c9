/*
 * Exposes the Retrofit value that AppComponent.getRetrofit() returns through Provider, after a
 * non-null check. Nothing is cached here, so each get() asks the component again.
 */
package app.provider;

import app.di4.AppComponent;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RalmetoRepositoryProvider implements Provider {
    public final AppComponent module;

    public RalmetoRepositoryProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        AppComponent component = this.module;
        Retrofit networkRequest = component.getRetrofit();
        Preconditions.checkNotNullFromComponent(networkRequest);
        return networkRequest;
    }
}
