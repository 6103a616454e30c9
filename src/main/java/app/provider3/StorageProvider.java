/*
 * Forwards the CoroutineDispatcher value from ProviderHolder.getIoScope() on every get(), after
 * AppUtils.requireNonNullComponent has checked it, so the holder stays the one place the value
 * comes from.
 */
package app.provider3;

import app.di4.ProviderHolder;

import app.util2.AppUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StorageProvider implements Provider {

  public final ProviderHolder source;

  public StorageProvider(ProviderHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    CoroutineDispatcher proxy = source.getIoScope();
    AppUtils.requireNonNullComponent(proxy);
    return proxy;
  }
}
