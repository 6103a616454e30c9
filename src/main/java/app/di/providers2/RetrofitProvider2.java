/*
 * Adapts AppComponent.getRetrofit() into a javax.inject Provider of Retrofit.
 */
package app.di.providers2;

import app.di4.AppComponent;
import app.util2.AppUtils;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitProvider2 implements Provider
{
    public final AppComponent source;

    public RetrofitProvider2(final AppComponent source) {
        this.source = source;
    }

    /**
     * Each get() re-reads the component and passes the Retrofit through
     * AppUtils.requireNonNullComponent before returning it.
     */
    @Override
    public final Object get() {
        final Retrofit retrofit = this.source.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
    }
}
