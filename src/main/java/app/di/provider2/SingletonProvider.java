/*
 * Supplies a new BookmarkFeedMapper on every get(); only the provider object itself is shared,
 * through SingletonHolder.INSTANCE.
 */
package app.di.provider2;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {

    @Override
    public final Object get() {
        return BookmarkFeedMapper.INSTANCE;
    }

    public static final class SingletonHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
