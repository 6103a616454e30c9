/*
 * A provider that returns a newly built DefaultFlagsHolder on every get call. Holder keeps one
 * shared provider, created when Holder is first loaded.
 */
package di.singletons;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class InstanceProvider implements Factory {
    @Override
    public Object get() {
        return new DefaultFlagsHolder();
    }
    public static final class Holder
    {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
