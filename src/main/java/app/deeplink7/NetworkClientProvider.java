/*
 * Implements a_2 over CoreComponent: each get() takes the c_2 value from getRetrofit, passes it to
 * r_2.m and returns that same value as an Object.
 */
package app.deeplink7;

import app.util2.r_2;
import app.categorygrid.CoreComponent;
import jv.a_2;
import retrofit2.Retrofit;

public final class NetworkClientProvider implements a_2 {
    public final CoreComponent component;

    public NetworkClientProvider(CoreComponent coreComponent) {
        this.component = coreComponent;
    }

    @Override
    public final Object get() {
        Retrofit networkClientProvider = this.component.getRetrofit();
        r_2.m(networkClientProvider);
        return networkClientProvider;
    }
}
