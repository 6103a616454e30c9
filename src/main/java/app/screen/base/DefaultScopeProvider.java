/*
 * Supplies the default scope: each get() reads ProviderHolder.getDefaultScope(), hands it to r_2.m
 * and returns it as Object.
 */
package app.screen.base;

import app.di4.ProviderHolder;
import app.util2.r_2;
import jv.a_2;
import mw.b_2;

public final class DefaultScopeProvider implements a_2 {
    public final ProviderHolder source;

    public DefaultScopeProvider(ProviderHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        b_2 defaultScope = source.getDefaultScope();
        r_2.m(defaultScope);
        return defaultScope;
    }
}
