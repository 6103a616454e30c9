/*
 * Reverse-order comparator that swaps its arguments, so compare(1, 2) is positive and 2 sorts
 * first.
 */
package app.sort

import java.util.Comparator

internal object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    /**
     * Reversing hands back the ascending singleton rather than a new wrapper.
     */
    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
