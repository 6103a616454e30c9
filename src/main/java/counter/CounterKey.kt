/*
 * Preference keys for the counter values; each constant supplies its stored key string.
 */
package counter

import preferences.PreferenceKey

enum class CounterKey(override val key: String): PreferenceKey {
    COUNT_OFFSET("count_offset"),
    NEWS_COUNT("news_count"),
    SOCIAL_COUNT("social_count")
}
