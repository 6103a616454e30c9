/*
 * Typed preference keys: each subclass binds a key string to the value type stored under it, and
 * ImpressionHeightKey fixes its own string.
 */
package app.preferences.keys

sealed class PrefKey<T>(val key: String) {
    class StringKey(key: String) : PrefKey<String>(key)

    class IntKey(key: String) : PrefKey<Int>(key)

    class LongKey(key: String) : PrefKey<Long>(key)

    class BooleanPrefKey(key: String) : PrefKey<Boolean>(key)

    class ImpressionHeightKey : PrefKey<Float>("impression_log_min_visible_height")
}
