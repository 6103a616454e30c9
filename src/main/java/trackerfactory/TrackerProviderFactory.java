/*
 * Builds a tracker for a screen, chosen by the id given at construction. Id 3 yields the
 * ScreenTracker that reports events of the given screen.
 */
package trackerfactory;

import app.ui.base.ScreenInfo;
import dagger.internal.Factory;
import javax.inject.Provider;
import screen.tracking.ScreenTracker;

public final class TrackerProviderFactory implements Factory<Object> {
    private final Provider<ScreenInfo> screenInfo;
    private final int id;

    public TrackerProviderFactory(Provider<ScreenInfo> screenInfo, int id) {
        this.screenInfo = screenInfo;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 3) {
            return new ScreenTracker(screenInfo.get());
        }
        throw new AssertionError(id);
    }
}
