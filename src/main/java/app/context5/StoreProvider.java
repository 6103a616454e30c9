/*
 * get takes an mw.c_2 from the ProviderHolder's getLogger, passes it to r_2.m, then returns that
 * same object.
 */
package app.context5;

import app.di4.ProviderHolder;

import app.util2.r_2;

public final class StoreProvider implements jv.a_2 {
    public final ProviderHolder component;

    public StoreProvider(ProviderHolder providerHolder) {
        this.component = providerHolder;
    }

    @Override
    public final Object get() {
        mw.c_2 store = this.component.getLogger();
        r_2.m(store);
        return store;
    }
}
