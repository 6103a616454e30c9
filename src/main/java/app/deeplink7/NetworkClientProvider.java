/*
 * Implements Provider over CoreComponent: each get() takes the c_2 value from getRetrofit, passes it to
 * Preconditions.checkNotNullFromComponent and returns that same value as an Object.
 */
package app.deeplink7;

import dagger.internal.Preconditions;
import app.categorygrid.CoreComponent;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class NetworkClientProvider implements Provider {
    public final CoreComponent component;

    public NetworkClientProvider(CoreComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        Retrofit networkClientProvider = this.component.getRetrofit();
        Preconditions.checkNotNullFromComponent(networkClientProvider);
        return networkClientProvider;
    }
}
