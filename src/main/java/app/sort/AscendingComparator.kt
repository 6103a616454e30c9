/*
 * Natural-order comparator whose reversed() returns the descending singleton instead of wrapping
 * itself.
 */
package app.sort

import java.util.Comparator

internal object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // For example, compare(1, 2) is negative, so 1 sorts first.
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
