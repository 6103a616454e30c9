/*
 * Caches the result of a wrapped factory like DoubleCheck but without locking, so concurrent first
 * calls may each invoke the factory and the last write wins. provider skips wrapping when the
 * argument is already a SingleCheck or DoubleCheck.
 */
package injection;

import data.remote.update.MapFactoryHelper;

public final class SingleCheck<T> implements javax.inject.Provider<T> {
  public static final Object UNINITIALIZED = new Object();
  public volatile javax.inject.Provider<T> factory;
  public volatile Object instance = UNINITIALIZED;

  public SingleCheck(MapFactoryHelper mapFactoryHelper) {
    this.factory = (javax.inject.Provider) mapFactoryHelper;
  }

  public static javax.inject.Provider provider(MapFactoryHelper mapFactoryHelper) {
    if ((Object) mapFactoryHelper instanceof SingleCheck) {
      return mapFactoryHelper;
    }
    if ((Object) mapFactoryHelper instanceof DoubleCheck) {
      return mapFactoryHelper;
    }
    return new SingleCheck(mapFactoryHelper);
  }

  @Override // javax.inject.Provider
  public final T get() {
    Object current = this.instance;
    if (current == UNINITIALIZED) {
      javax.inject.Provider<T> provider = this.factory;
      // Another thread finished between the two reads; it writes instance before clearing factory,
      // so instance now holds its value.
      if (provider == null) {
        return (T) this.instance;
      }
      Object created = provider.get();
      this.instance = created;
      this.factory = null;
      return (T) created;
    }
    return (T) current;
  }
}
