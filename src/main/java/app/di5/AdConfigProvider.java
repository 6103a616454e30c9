/*
 * Supplies the Retrofit that app.di4.AppComponent returns from getRetrofit, as the untyped result of
 * get().
 */
package app.di5;

import app.di4.AppComponent;
import app.util2.AppUtils;
import retrofit2.Retrofit;

public final class AdConfigProvider implements javax.inject.Provider {
    public final AppComponent component;

    public AdConfigProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Each get() asks the component again, because nothing is kept here.
        Retrofit retrofit = this.component.getRetrofit();
        AppUtils.requireNonNullComponent(retrofit);
        return retrofit;
    }
}
