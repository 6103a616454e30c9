/*
 * Hands out the post-jobs intro screen's ScreenInfo, given at construction.
 */
package postjobsdi;

import app.ui.base.ScreenInfo;
import dagger.internal.Factory;

public final class ScreenInfoProvider implements Factory<ScreenInfo> {
    private final ScreenInfo screenInfo;

    public ScreenInfoProvider(ScreenInfo screenInfo) {
        this.screenInfo = screenInfo;
    }

    @Override
    public ScreenInfo get() {
        return screenInfo;
    }
}
