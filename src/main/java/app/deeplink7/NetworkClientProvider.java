/*
 * Implements Provider over the core component (AppComponent): each get() takes the Retrofit value from getRetrofit, passes it to
 * Preconditions.checkNotNullFromComponent and returns that same value as an Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.di4.AppComponent;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkClientProvider implements Provider {
    public final AppComponent component;

    public NetworkClientProvider(AppComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        Retrofit networkClientProvider = this.component.getRetrofit();
        Preconditions.checkNotNullFromComponent(networkClientProvider);
        return networkClientProvider;
    }
}
