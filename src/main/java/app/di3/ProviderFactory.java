/*
 * Supplies a new ReferringParamsLogger on every get() call, while Holder keeps one shared factory
 * instance.
 */
package app.di3;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
    @Override
    public final Object get() {
        return new ReferringParamsLogger();
    }

    public static final class Holder {
        public static final ProviderFactory instance = new ProviderFactory();
    }
}
