/*
 * Returns the AppComponent's getRetrofit() value, typed c0_2, from every get() call after handing
 * it to AppUtils.requireNonNullComponent; the lookup repeats on each call.
 */
package app.di.providers3;

import app.categorygrid.AppComponent;
import app.util2.AppUtils;
import zx.c0_2;

public final class RepositoryProvider implements javax.inject.Provider {
    public final AppComponent module;

    public RepositoryProvider(AppComponent appComponent) {
        this.module = appComponent;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        c0_2 retrofit = this.module.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
    }
}
