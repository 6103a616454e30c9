/*
 * Provides the Retrofit instance from AppComponent.getRetrofit, the same call HttpClientProvider
 * makes.
 */
package di;

import app.util2.r_2;

import app.di4.AppComponent;

import retrofit2.Retrofit;

import jv.Provider;

public final class CityRepositoryProvider implements Provider {
    public final AppComponent component;

    public CityRepositoryProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Returns whatever the component hands back after passing it to r_2.m; nothing is cached.
     */
    @Override // jv.Provider
    public final Object get() {
        Retrofit basicHttpClient = this.component.getRetrofit();
        r_2.m(basicHttpClient);
        return basicHttpClient;
    }
}
