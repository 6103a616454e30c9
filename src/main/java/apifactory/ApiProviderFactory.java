/*
 * Builds one object from the app component, chosen by the id given at construction. Id 4 yields
 * the app's default preferences; no other id is used.
 */
package apifactory;

import app.component.AppComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiProviderFactory implements Factory<Object> {
    private final Provider<AppComponent> appComponent;
    private final int id;

    public ApiProviderFactory(Provider<AppComponent> appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 4) {
            return appComponent.get().appDefaultSharedPreferences();
        }
        throw new AssertionError(id);
    }
}
