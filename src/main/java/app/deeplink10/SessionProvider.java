/*
 * Supplies the CoroutineDispatcher from ProviderHolder.getDefaultScope after
 * AppUtils.requireNonNullComponent sees it; nothing is cached, so each get call asks the holder
 * again.
 */
package app.deeplink10;

import app.di4.ProviderHolder;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionProvider implements javax.inject.Provider {

  public final ProviderHolder component;

  public SessionProvider(ProviderHolder providerHolder) {
    this.component = providerHolder;
  }

   @Override
   public final Object get() {
        CoroutineDispatcher dispatcher = component.getDefaultScope();
        AppUtils.requireNonNullComponent(dispatcher);
        return dispatcher;
   }
}
