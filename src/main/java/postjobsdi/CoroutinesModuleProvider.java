/*
 * Hands out the IO dispatcher of the given CoroutinesModule, the one the screen's use cases run on.
 */
package postjobsdi;

import coroutines.CoroutinesModule;
import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModuleProvider implements Factory<CoroutineDispatcher> {
    private final CoroutinesModule module;

    public CoroutinesModuleProvider(CoroutinesModule module) {
        this.module = module;
    }

    @Override
    public CoroutineDispatcher get() {
        return module.providesIoDispatcher();
    }
}
