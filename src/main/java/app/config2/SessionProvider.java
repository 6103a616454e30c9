/*
 * Each get call reads the CoroutineDispatcher from the ProviderHolder's getIoScope, passes it to Preconditions.checkNotNullFromComponent, then
 * returns that same object.
 */
package app.config2;

import app.di4.ProviderHolder;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionProvider implements javax.inject.Provider {
  public final ProviderHolder source;

  public SessionProvider(ProviderHolder source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    CoroutineDispatcher ioScope = source.getIoScope();
    Preconditions.checkNotNullFromComponent(ioScope);
    return ioScope;
  }
}
