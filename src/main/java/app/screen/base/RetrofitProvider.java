/*
 * Supplies the Retrofit instance from the component's getRetrofit() on each get(), after passing it to
 * Preconditions.checkNotNullFromComponent.
 */
package app.screen.base;

import app.di4.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    public final AppComponent source;

    public RetrofitProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = source.getRetrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }
}
