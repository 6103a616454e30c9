/*
 * Supplies the Retrofit instance held by AppComponent through the Provider interface.
 */
package providers;

import dagger.internal.Preconditions;

import app.di4.AppComponent;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class HttpClientProvider implements Provider {
    public final AppComponent component;

    public HttpClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Reads getRetrofit on every call, passes the result to Preconditions.checkNotNullFromComponent, and returns that same
     * reference.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        Retrofit basicHttpClient = this.component.getRetrofit();
        Preconditions.checkNotNullFromComponent(basicHttpClient);
        return basicHttpClient;
    }
}
