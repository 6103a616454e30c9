/*
 * Supplies the Retrofit from AppComponent.getRetrofit(), checked with AppUtils.checkNotNull.
 * Each get() calls the component again, because this class keeps no copy.
 */
package app.di.providers4;

import javax.inject.Provider;

import app.di4.AppComponent;
import app.util2.AppUtils;
import retrofit2.Retrofit;

public final class RepositoryProvider implements Provider<Retrofit> {
    public final AppComponent component;

    public RepositoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Retrofit get() {
        Retrofit client = component.getRetrofit();
        AppUtils.checkNotNull(client);
        return client;
    }
}
