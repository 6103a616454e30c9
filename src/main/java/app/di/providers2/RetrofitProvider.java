package app.di.providers2;

import app.di4.AppComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Provider {
    public final AppComponent component;

    public RetrofitProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        Retrofit retrofit = component.getRetrofit();
        Preconditions.checkNotNullFromComponent(retrofit);
        return retrofit;
    }
}
