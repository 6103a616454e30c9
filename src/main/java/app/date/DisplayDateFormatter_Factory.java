/*
 * Dagger's factory of DisplayDateFormatter (its constructor takes the dispatcher it formats on),
 * in the shape Dagger generates for an injected constructor: a new formatter on each get().
 */
package app.date;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DisplayDateFormatter_Factory implements Factory<DisplayDateFormatter> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DisplayDateFormatter_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DisplayDateFormatter get() {
    return newInstance(dispatcherProvider.get());
  }

  public static DisplayDateFormatter_Factory create(Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DisplayDateFormatter_Factory(dispatcherProvider);
  }

  public static DisplayDateFormatter newInstance(CoroutineDispatcher dispatcher) {
    return new DisplayDateFormatter(dispatcher);
  }
}
