/*
 * Hands out the Retrofit instance from an AppComponent on each get, after
 * AppUtils.requireNonNullComponent has been called on it; nothing is stored here.
 */
package app.provider.core;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SectionProvider implements Provider<Retrofit> {
    public final AppComponent component;

    public SectionProvider(final AppComponent component) {
        this.component = component;
    }

    @Override
    public Retrofit get() {
        Retrofit retrofit = component.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
    }
}
