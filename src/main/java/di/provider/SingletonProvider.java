/*
 * Returns a new TechLogger on every get() call; only the provider itself is shared through
 * SingletonHolder.
 */
package di.provider;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory
{
    public static final class SingletonHolder {
        public static final SingletonProvider instance = new SingletonProvider();
    }
    @Override
    public final Object get() {
        return new TechLogger();
    }
}
