/*
 * Dagger's factory of RelativeTimeFormatter (its constructor takes the application context), in the
 * shape Dagger generates for an injected constructor: a new formatter on each get(). Its provider is
 * a module's, typed as the module gives it (the context it hands out).
 */
package app.device;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RelativeTimeFormatter_Factory implements Factory<RelativeTimeFormatter> {
  private final Provider<?> appContextProvider;

  public RelativeTimeFormatter_Factory(Provider<?> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RelativeTimeFormatter get() {
    return newInstance((Context) appContextProvider.get());
  }

  public static RelativeTimeFormatter_Factory create(Provider<?> appContextProvider) {
    return new RelativeTimeFormatter_Factory(appContextProvider);
  }

  public static RelativeTimeFormatter newInstance(Context appContext) {
    return new RelativeTimeFormatter(appContext);
  }
}
