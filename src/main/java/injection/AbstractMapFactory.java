/*
 * Collects keyed Provider providers in a LinkedHashMap through Builder, then exposes them as an
 * unmodifiable view that keeps insertion order. Builder sizes the map to hold expectedSize entries
 * without rehashing.
 */
package injection;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractMapFactory<K, V, V2> implements MapProvider<Map<K, V2>> {
  public final Map<K, javax.inject.Provider<V>> providers;

  public AbstractMapFactory(LinkedHashMap linkedHashMap) {
    this.providers = Collections.unmodifiableMap(linkedHashMap);
  }

  public static abstract class Builder<K, V, V2> {
    public final LinkedHashMap<K, javax.inject.Provider<V>> providers;

    public Builder(int expectedSize) {
      int capacity;
      if (expectedSize < 3) {
        capacity = expectedSize + 1;
      } else if (expectedSize < 1073741824) {
        // Divides by the default 0.75 load factor and adds one, so for example 6 gives a capacity
        // of 9.
        capacity = (int) ((expectedSize / 0.75f) + 1.0f);
      } else {
        capacity = Integer.MAX_VALUE;
      }
      this.providers = new LinkedHashMap<>(capacity);
    }
  }
}
