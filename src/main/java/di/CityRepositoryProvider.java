/*
 * Provides the Retrofit instance from AppComponent.getRetrofit, the same call HttpClientProvider
 * makes.
 */
package di;

import dagger.internal.Preconditions;

import app.di4.AppComponent;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class CityRepositoryProvider implements Provider {
    public final AppComponent component;

    public CityRepositoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Returns whatever the component hands back after passing it to Preconditions.checkNotNullFromComponent; nothing is cached.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        Retrofit basicHttpClient = this.component.getRetrofit();
        Preconditions.checkNotNullFromComponent(basicHttpClient);
        return basicHttpClient;
    }
}
