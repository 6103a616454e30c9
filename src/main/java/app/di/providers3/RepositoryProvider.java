/*
 * Returns the AppComponent's getRetrofit() value, typed Retrofit, from every get() call after handing
 * it to AppUtils.requireNonNullComponent; the lookup repeats on each call.
 */
package app.di.providers3;

import app.di4.AppComponent;
import app.util2.AppUtils;
import retrofit2.Retrofit;

public final class RepositoryProvider implements javax.inject.Provider {
    public final AppComponent module;

    public RepositoryProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Retrofit retrofit = this.module.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
    }
}
