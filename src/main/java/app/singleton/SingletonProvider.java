/*
 * Builds a new TechLogger on each get(); Holder keeps one shared factory instance, created on
 * first use of Holder.
 */
package app.singleton;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
    @Override
    public final Object get() {
        return new TechLogger();
    }

    public static final class Holder {
        public static final SingletonProvider instance = new SingletonProvider();
    }
}
