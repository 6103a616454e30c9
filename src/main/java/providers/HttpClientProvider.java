/*
 * Supplies the Retrofit instance held by AppComponent through the Provider interface.
 */
package providers;

import app.util2.r_2;

import app.di4.AppComponent;

import retrofit2.Retrofit;

import jv.Provider;

public final class HttpClientProvider implements Provider {
    public final AppComponent component;

    public HttpClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Reads getRetrofit on every call, passes the result to r_2.m, and returns that same
     * reference.
     */
    @Override // jv.Provider
    public final Object get() {
        Retrofit basicHttpClient = this.component.getRetrofit();
        r_2.m(basicHttpClient);
        return basicHttpClient;
    }
}
