/*
 * Wraps a Provider so that its get() runs at most once, caching the result for all later calls
 * through double-checked locking on the volatile instance field. lazy and provider return their
 * argument unchanged when it is already wrapped, so no provider is wrapped twice.
 */
package injection;

import java.util.Objects;

public final class DoubleCheck<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  public static final Object UNINITIALIZED = new Object();
  public volatile javax.inject.Provider<T> factory;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(javax.inject.Provider<T> provider) {
    this.factory = provider;
  }

  public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> lazy(P p) {
    if (p instanceof dagger.Lazy) {
      return (dagger.Lazy) p;
    }
    return new DoubleCheck((javax.inject.Provider) Objects.requireNonNull(p));
  }

  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> provider(P p) {
    Objects.requireNonNull(p);
    return p instanceof DoubleCheck ? p : new DoubleCheck(p);
  }

  /**
   * A reentrant call from factory.get() may already have stored a value; a second, different
   * result throws, while the same object is accepted.
   */
  public static void checkCircularDependency(Object existing, Object created) {
    boolean differs = true;
    boolean initialized = existing != UNINITIALIZED;
    if (created == existing) {
      differs = false;
    }
    if (initialized && differs) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + created + ". This is likely due to a circular dependency.");
    }
  }

  @Override
  public final T get() {
    Object result = this.instance;
    Object uninitialized = UNINITIALIZED;
    if (result == uninitialized) {
      synchronized (this) {
        result = this.instance;
        if (result == uninitialized) {
          result = this.factory.get();
          checkCircularDependency(this.instance, result);
          this.instance = result;
          // Dropping the factory lets it be collected once the value is cached.
          this.factory = null;
        }
      }
    }
    return (T) result;
  }
}
