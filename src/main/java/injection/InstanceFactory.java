/*
 * Returns the same instance from every get() call; it is fixed at construction and may be null.
 */
package injection;

public final class InstanceFactory<T> implements MapProvider<T>, dagger.Lazy<T> {
  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override // javax.inject.Provider
  public final T get() {
    return this.instance;
  }
}
