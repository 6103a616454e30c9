/*
 * get fetches the c0_2 instance from the AppComponent's getRetrofit, passes it through r_2.m, and
 * returns it unchanged.
 */
package app.context5;

import app.di4.AppComponent;

import app.util2.r_2;

import zx.c0_2;

public final class RetrofitProvider implements jv.a_2 {
    public final AppComponent component;

    public RetrofitProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        c0_2 retrofit = this.component.getRetrofit();
        r_2.m(retrofit);
        return retrofit;
    }
}
