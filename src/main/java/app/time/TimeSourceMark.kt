/*
 * Measures time elapsed since a System.nanoTime reading and packs it into the raw Long format used
 * by Duration, where the low bit tags nanoseconds (0) or milliseconds (1). The elapsed count is
 * stored in nanoseconds when it fits and in milliseconds otherwise. The negated offset is then
 * added, with the units of both operands matched. Mixed units go through Duration.addMixedRanges.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Base of time sources whose readings are expressed in [unit].
 */
public abstract class TimeSourceMark(internal val unit: DurationUnit) {

    /**
     * Time mark taken at [startTime] on [timeSource], shifted by [offset].
     */
    class ElapsedTimeMark(private val startTime: Long, timeSource: MonotonicTimeSource) : cr.a_2() {
        val timeSource: TimeSourceMark = timeSource
        /**
         * Always zero, so the negated offset below evaluates to raw 0.
         */
        private val offset: Long = 0L

        /**
         * Returns the raw duration elapsed since [startTime], minus [offset].
         */
        override fun o0(): Long {
            val elapsed = System.nanoTime() - startTime
            val sourceUnit = timeSource.unit
            val nanosUnit = DurationUnit.NANOSECONDS
            // Largest nanosecond value that fits, expressed in the source unit
            val maxInSourceUnit = sourceUnit.toTimeUnit().convert(4611686018426999999L, nanosUnit.toTimeUnit())
            var result: Long
            // The bound is compared in the source unit, so the conversion to nanoseconds cannot
            // leave the nanosecond range.
            if (-maxInSourceUnit <= elapsed && elapsed <= maxInSourceUnit) {
                // Shifting left tags the value as nanoseconds. For example, 5 ns elapsed becomes
                // raw 10.
                result = nanosUnit.toTimeUnit().convert(elapsed, sourceUnit.toTimeUnit()) shl 1
            } else {
                val millisUnit = DurationUnit.MILLISECONDS
                result = bg.a_2.h(
                    millisUnit.toTimeUnit().convert(elapsed, sourceUnit.toTimeUnit()).coerceIn(
                        -4611686018427387903L,
                        4611686018427387903L
                    )
                )
            }
            // Raw value of the negated offset
            val negatedOffset = (-(offset shr 1) shl 1) + (offset.toInt() and 1)
            if (Duration.isInfinite(result)) {
                // Only infinities of opposite sign conflict. XOR of the two raw values is negative
                // exactly when their signs differ.
                if (Duration.isInfinite(negatedOffset) && (negatedOffset xor result) < 0L) {
                    throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                }
            } else if (Duration.isInfinite(negatedOffset)) {
                // An infinite offset overrides any finite elapsed value.
                result = negatedOffset
            } else {
                val resultUnitBit = result.toInt() and 1
                if (resultUnitBit == (negatedOffset.toInt() and 1)) {
                    // When the unit bits match, the untagged values add directly.
                    var sum = (result shr 1) + (negatedOffset shr 1)
                    if (resultUnitBit == 0) {
                        // both in nanoseconds
                        if (!(-4611686018426999999L <= sum && sum < 4611686018427000000L)) {
                            // A nanosecond sum outside the range is divided down to whole
                            // milliseconds.
                            return bg.a_2.h(sum / 1000000)
                        }
                    } else {
                        // both in milliseconds
                        if (!(-4611686018426L <= sum && sum < 4611686018427L)) {
                            return bg.a_2.h(sum.coerceIn(-4611686018427387903L, 4611686018427387903L))
                        }
                        // An in-range millisecond sum is rescaled to nanoseconds, so this branch
                        // always returns a nanosecond-tagged value.
                        sum *= 1000000L
                    }
                    result = sum shl 1
                } else if (resultUnitBit == 1) {
                    // addMixedRanges takes the millisecond operand first, so the arguments are
                    // ordered by which one carries the millisecond tag.
                    result = Duration.addMixedRanges(result shr 1, negatedOffset shr 1)
                } else {
                    result = Duration.addMixedRanges(negatedOffset shr 1, result shr 1)
                }
            }
            return result
        }
    }
}
