/*
 * Provider whose get returns the mw.c_2 from the holder's getIoScope on every call, after passing
 * it to cu.r_2.m.
 */
package di.providers;

import app.di4.ProviderHolder;

public final class SecondServiceProvider implements jv.a_2 {
    public final ProviderHolder delegate;

    public SecondServiceProvider(ProviderHolder component) {
        this.delegate = component;
    }

    @Override
    public final Object get() {
        mw.c_2 srv = delegate.getIoScope();
        cu.r_2.m(srv);
        return srv;
    }
}
