/*
 * get fetches the Retrofit instance from the AppComponent's getRetrofit, passes it through Preconditions.checkNotNullFromComponent, and
 * returns it unchanged.
 */
package app.context5;

import app.di4.AppComponent;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class RetrofitProvider implements javax.inject.Provider {
    public final AppComponent component;

    public RetrofitProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = this.component.getRetrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }
}
