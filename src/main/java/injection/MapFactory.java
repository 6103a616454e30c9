/*
 * Builder.put stores non-null providers keyed by Class, and build wraps them in a MapFactory. Its
 * get() returns that unmodifiable provider map itself, not the values the providers produce.
 */
package injection;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class MapFactory<K, V> extends AbstractMapFactory implements dagger.Lazy {
  public MapFactory(LinkedHashMap linkedHashMap) {
    super(linkedHashMap);
  }

  @Override // javax.inject.Provider
  public final Object get() {
    return this.providers;
  }

  public static final class Builder<K, V> extends AbstractMapFactory.Builder<K, V, javax.inject.Provider<V>> {
    public Builder(int expectedSize) {
      super(expectedSize);
    }

    public final MapFactory<K, V> build() {
      return new MapFactory<>(this.providers);
    }

    public final void put(Class key, javax.inject.Provider provider) {
      AbstractMap map = this.providers;
      // A repeated key replaces the earlier provider.
      Objects.requireNonNull(provider, "provider");
      map.put(key, provider);
    }
  }
}
