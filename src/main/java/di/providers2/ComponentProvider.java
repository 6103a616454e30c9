/*
 * Provider that, on every get, reads LoginSharedPreferences from the AppComponent's getAnalytics,
 * passes it to Preconditions.checkNotNullFromComponent and returns it.
 */
package di.providers2;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentProvider implements Provider {
    public final AppComponent component;

    public ComponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        LoginSharedPreferences loginSharedPreferences = this.component.getAnalytics();
        Preconditions.checkNotNullFromComponent(loginSharedPreferences);
        return loginSharedPreferences;
    }
}
