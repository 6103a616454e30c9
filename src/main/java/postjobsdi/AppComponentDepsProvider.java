/*
 * Hands out the app component that the post-jobs intro screen's graph takes its dependencies from.
 */
package postjobsdi;

import app.component.AppComponent;
import dagger.internal.Factory;

public final class AppComponentDepsProvider implements Factory<AppComponent> {
    private final AppComponent appComponent;

    public AppComponentDepsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AppComponent get() {
        return appComponent;
    }
}
