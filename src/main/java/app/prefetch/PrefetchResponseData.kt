/*
 * Prefetch outcome: a state code of 0, 1 or 2 and the response's item count.
 */
package app.prefetch

data class PrefetchResponseData(
    val state:Int,
    val resultCount:Int
)
