/*
 * get fetches the c0_2 instance from the AppComponent's getRetrofit, passes it through Preconditions.checkNotNullFromComponent, and
 * returns it unchanged.
 */
package app.context5;

import app.di.AppComponent;

import dagger.internal.Preconditions;

import zx.c0_2;

public final class RetrofitProvider implements javax.inject.Provider {
    public final AppComponent component;

    public RetrofitProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        c0_2 retrofit = this.component.getRetrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }
}
