/*
 * Returns the same instance from every get() call; it is fixed at construction and may be null.
 */
package injection;

public final class InstanceFactory<T> implements MapProvider<T>, vu.a_2<T> {
  public final T instance;

  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override // jv.a_2
  public final T get() {
    return this.instance;
  }
}
