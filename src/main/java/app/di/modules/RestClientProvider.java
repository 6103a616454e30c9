/*
 * Provides the RestClient from the held AppComponent's getRetrofit(), fetched on every get() call
 * and checked with AppUtils.requireNonNullComponent before it is returned.
 */
package app.di.modules;

import app.di4.AppComponent;
import app.util2.AppUtils;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class RestClientProvider implements Provider {
    public final AppComponent component;

    public RestClientProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        Retrofit restClient = this.component.getRetrofit();
        AppUtils.requireNonNullComponent(restClient);
        return restClient;
    }
}
