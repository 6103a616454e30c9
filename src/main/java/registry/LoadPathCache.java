/*
 * Caches load paths per CacheKey in an ArrayMap, holds one CacheKey in an AtomicReference, and
 * exposes one shared EMPTY path.
 */
package registry;

import androidx.collection.ArrayMap;

import decoding.DecodePath;
import decoding.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import keys.CacheKey;

import pools.ListPool;

public final class LoadPathCache {
	public static final LoadPath<?, ?, ?> EMPTY;
	public final AtomicReference<CacheKey> lastKey = new AtomicReference<>();
	public final ArrayMap<CacheKey, LoadPath<?, ?, ?>> pathsByKey = new ArrayMap<>();

	static {
		// EMPTY is built once at class load from Object for every type and a single DecodePath
		// with an empty list, so all callers share one instance.
		Class cls = Object.class;
		Class cls2 = Object.class;
		Class cls3 = Object.class;
		List emptyList = Collections.emptyList();
		ListPool listPool = new ListPool();
		DecodePath decodePath = new DecodePath(cls, cls2, cls3, emptyList, listPool, null);
		Class cls4 = Object.class;
		Class cls5 = Object.class;
		Class cls6 = Object.class;
		EMPTY = new LoadPath(cls4, cls5, cls6, Collections.singletonList(decodePath), null);
	}
}
