/*
 * Map that first collects String keys and values in a flat array. It builds a real HashMap, or a
 * LinkedHashMap when ordered, only on the first call that needs lookup. put, size, isEmpty and
 * clear work on the buffer directly. Every other query calls materialize, which copies the pairs
 * in put order and drops the array; from then on all calls go to delegate.
 */
package app.json.deserializer;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LazyStringMap extends AbstractMap<String, Object> {
    public HashMap<String, Object> delegate;
    /**
     * Keys sit at even indexes with each value at the next odd index; pairCount counts slots, so
     * it is twice the number of pairs.
     */
    public Object[] pairs;
    public int pairCount;
    public final boolean ordered;

    // Moves the buffered key/value slots into a real map on first lookup.
    public final void materialize() {
        if (this.delegate == null) {
            // Capacity starts as a quarter of the slot count, at least 4, and above that grows by
            // three eighths of itself rounded down: 40 slots (20 pairs) give 10, then 10 + 1*3 =
            // 13. Repeated keys keep the last value put, because later puts overwrite earlier ones
            // here.
            int i = this.pairCount >> 2;
            if (i < 4) {
                i = 4;
            } else {
                i += (i >> 3) * 3;
            }
            this.delegate = this.ordered ? new LinkedHashMap<>(i) : new HashMap<>(i);
            for (int i2 = 0; i2 < this.pairCount; i2 += 2) {
                this.delegate.put((String) this.pairs[i2], this.pairs[i2 + 1]);
            }
            this.pairs = null;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(String str, Object obj) {
        if (this.delegate == null) {
            Object[] objArr = this.pairs;
            if (objArr == null) {
                // Eight slots hold the first four pairs.
                this.pairs = new Object[8];
            } else {
                int i = this.pairCount;
                if (i == objArr.length) {
                    // Below 200 slots the array doubles (8, 16 ... 128, 256). From 200 it grows by
                    // a half and from 2000 by a quarter, each rounded down to an even number so
                    // pairs stay aligned: 256 becomes 384, and 2048 becomes 2560.
                    if (i < 200) {
                        i += i;
                    } else {
                        i += (i < 2000 ? i >> 1 : i >> 2) & (-2);
                    }
                    this.pairs = Arrays.copyOf(objArr, i);
                }
            }
            Object[] objArr2 = this.pairs;
            int i2 = this.pairCount;
            objArr2[i2] = str;
            objArr2[i2 + 1] = obj;
            this.pairCount = i2 + 2;
            // While buffering, no existing key is checked, so put always returns null, even for a
            // repeated key.
            return null;
        }
        return this.delegate.put(str, obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        Map<String, Object> map = this.delegate;
        if (map != null) {
            map.clear();
        } else {
            // Only the count is reset; the array is kept and later puts overwrite its slots.
            this.pairCount = 0;
        }
    }

    @Override // java.util.AbstractMap
    public final Object clone() throws CloneNotSupportedException {
        materialize();
        // LinkedHashMap extends HashMap, so both delegate kinds take this branch and an ordered
        // map clones as a LinkedHashMap. The clone is a plain map, not a LazyStringMap.
        if (this.delegate instanceof HashMap) {
            return this.delegate.clone();
        }
        return new HashMap(this.delegate);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        materialize();
        return this.delegate.containsKey(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object obj) {
        materialize();
        return this.delegate.containsValue(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<String, Object>> entrySet() {
        materialize();
        return this.delegate.entrySet();
    }

    public LazyStringMap(boolean ordered) {
        this.ordered = ordered;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        materialize();
        return this.delegate.equals(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        materialize();
        return this.delegate.get(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        materialize();
        return this.delegate.hashCode();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean isEmpty() {
        Map<String, Object> map = this.delegate;
        return map == null ? this.pairCount == 0 : map.isEmpty();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<String> keySet() {
        materialize();
        return this.delegate.keySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        materialize();
        return this.delegate.remove(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        Map<String, Object> map = this.delegate;
        // Before materialize this counts every put, so two puts with the same key give 2 here but
        // 1 afterwards.
        return map == null ? this.pairCount >> 1 : map.size();
    }

    @Override // java.util.AbstractMap
    public final String toString() {
        materialize();
        return this.delegate.toString();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection<Object> values() {
        materialize();
        return this.delegate.values();
    }
}
