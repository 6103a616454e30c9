/*
 * Each get call reads the Billing from the ProviderHolder's getIoScope, passes it to r_2.m, then
 * returns that same object.
 */
package app.config2;

import app.di4.ProviderHolder;

import app.util2.r_2;

import mw.Billing;

public final class SessionProvider implements jv.a_2 {
  public final ProviderHolder source;

  public SessionProvider(ProviderHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    Billing ioScope = source.getIoScope();
    r_2.m(ioScope);
    return ioScope;
  }
}
