/*
 * Forwards get() to the delegate field, which must be assigned first; while it is null, get()
 * throws IllegalStateException.
 */
package injection;

public final class DelegateFactory<T> implements MapProvider<T> {
  public javax.inject.Provider<T> delegate;

  @Override // javax.inject.Provider
  public final T get() {
    javax.inject.Provider<T> provider = this.delegate;
    if (provider != null) {
        return provider.get();
    }
    throw new IllegalStateException();
  }
}
