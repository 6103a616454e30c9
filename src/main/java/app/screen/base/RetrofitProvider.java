/*
 * Supplies the Retrofit instance from the component's getRetrofit() on each get(), after passing it to
 * r_2.m.
 */
package app.screen.base;

import app.di4.AppComponent;
import app.util2.r_2;
import jv.a_2;
import retrofit2.Retrofit;

public final class RetrofitProvider implements a_2 {
    public final AppComponent source;

    public RetrofitProvider(AppComponent source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = source.getRetrofit();
        r_2.m(retrofit);
        return retrofit;
    }
}
