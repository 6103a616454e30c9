/*
 * Maps each CacheKey to a list of classes in an ArrayMap and holds one CacheKey in an
 * AtomicReference; both start empty.
 */
package registry;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import keys.CacheKey;

public final class CacheKeyIndex {
	public final ArrayMap<CacheKey, List<Class<?>>> cache;
	public final AtomicReference<CacheKey> cachedKey;

	public CacheKeyIndex() {
		this.cachedKey = new AtomicReference<>();
		this.cache = new ArrayMap<>();
	}
}
