/*
 * Supplies the LoginSharedPreferences that app.di4.AppComponent returns from getAnalytics, as the
 * untyped result of get().
 */
package app.di5;

import app.di4.AppComponent;
import app.login3.LoginSharedPreferences;
import app.util2.AppUtils;

public final class ReaderHeaderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ReaderHeaderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final Object get() {
        // Nothing is stored here, so each get() asks the component again.
        LoginSharedPreferences loginSharedPreferences = this.component.getAnalytics();
        AppUtils.requireNonNullComponent(loginSharedPreferences);
        return loginSharedPreferences;
    }
}
