/*
 * Creates a new VideoFeedRefreshConfig on every get; InstanceHolder keeps one shared
 * FactoryProvider.
 */
package videofeed;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {
    public static final class InstanceHolder {
        public static final FactoryProvider instance = new FactoryProvider();
    }

    @Override
    public Object get() {
        return new VideoFeedRefreshConfig();
    }
}
