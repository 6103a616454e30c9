/*
 * Exposes the CoroutineDispatcher that ProviderHolder.getDefaultScope() returns; each get() fetches it
 * again from the holder and checks it with AppUtils.requireNonNullComponent before returning.
 */
package app.provider3;

import app.di4.ProviderHolder;

import app.util2.AppUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RemoteConfigProvider implements Provider {

  public final ProviderHolder source;

  public RemoteConfigProvider(ProviderHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    CoroutineDispatcher proxy = source.getDefaultScope();
    AppUtils.requireNonNullComponent(proxy);
    return proxy;
  }
}
