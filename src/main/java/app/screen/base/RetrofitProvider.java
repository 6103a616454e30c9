/*
 * Supplies the c0_2 instance from the component's getRetrofit() on each get(), after passing it to
 * r_2.m.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.util2.r_2;
import jv.a_2;
import zx.c0_2;

public final class RetrofitProvider implements a_2 {
    public final AppComponent source;

    public RetrofitProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        c0_2 retrofit = source.getRetrofit();
        r_2.m(retrofit);
        return retrofit;
    }
}
