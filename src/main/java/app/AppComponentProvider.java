/*
 * What the Application hands to the screens, workers and components that cast it: the core
 * component (the app-wide objects: Retrofit, preferences, auth, the app info) and the app
 * component built on it. The several names are those the callers use for the same two objects.
 */
package app;

import app.component.AppComponent;

public interface AppComponentProvider {
    app.di4.AppComponent getCoreComponent();

    AppComponent getAppComponent();

    default app.di4.AppComponent coreComponent() {
        return getCoreComponent();
    }

    default app.di4.AppComponent provideCoreComponent() {
        return getCoreComponent();
    }

    default AppComponent appComponent() {
        return getAppComponent();
    }

    default AppComponent provideAppComponent() {
        return getAppComponent();
    }
}
