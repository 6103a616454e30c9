/*
 * get fetches the Retrofit instance from the AppComponent's getRetrofit, passes it through r_2.m, and
 * returns it unchanged.
 */
package app.context5;

import app.di4.AppComponent;

import app.util2.r_2;

import retrofit2.Retrofit;

public final class RetrofitProvider implements jv.a_2 {
    public final AppComponent component;

    public RetrofitProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = this.component.getRetrofit();
        r_2.m(retrofit);
        return retrofit;
    }
}
