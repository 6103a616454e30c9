/*
 * Provider whose get returns the mw.b_2 from the holder's getDefaultScope on every call, after
 * passing it to cu.r_2.m.
 */
package di.providers;

import app.di4.ProviderHolder;

public final class ThirdServiceProvider implements jv.a_2 {
    public final ProviderHolder delegate;

    public ThirdServiceProvider(ProviderHolder component) {
        this.delegate = component;
    }

    @Override
    public final Object get() {
        mw.b_2 srv = delegate.getDefaultScope();
        cu.r_2.m(srv);
        return srv;
    }
}
