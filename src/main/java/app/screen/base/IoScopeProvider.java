/*
 * Supplies the io scope from ProviderHolder.getIoScope() on each get(), passing it to r_2.m before
 * returning it.
 */
package app.screen.base;

import app.di4.ProviderHolder;
import app.util2.r_2;
import jv.a_2;
import mw.c_2;

public final class IoScopeProvider implements a_2 {
    public final ProviderHolder source;

    public IoScopeProvider(ProviderHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        c_2 ioScope = source.getIoScope();
        r_2.m(ioScope);
        return ioScope;
    }
}
