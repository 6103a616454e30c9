/*
 * Creates a new VideoFeedDtoHolder on every get() call; InstanceHolder keeps the single shared
 * FactoryProvider, which holds no fields.
 */
package app.di.factories;

import dagger.internal.Factory;

public final class FactoryProvider implements Factory {

    public static final class InstanceHolder {
        public static final FactoryProvider instance = new FactoryProvider();
    }

    @Override
    public final Object get() {
        return new VideoFeedDtoHolder();
    }
}
