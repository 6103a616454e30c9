/*
 * Forwards get() to the delegate field, which must be assigned first; while it is null, get()
 * throws IllegalStateException.
 */
package injection;

public final class DelegateFactory<T> implements MapProvider<T> {
  public jv.a_2<T> delegate;

  @Override // jv.a_2
  public final T get() {
    jv.a_2<T> provider = this.delegate;
    if (provider != null) {
        return provider.get();
    }
    throw new IllegalStateException();
  }
}
