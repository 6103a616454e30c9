/*
 * Works on durations packed into a Long rather than on Duration instances. The instance members
 * treat every Duration as an equal, zero-valued "0s". The companion merges a millisecond part with
 * a nanosecond part, tests the two infinity sentinels, and unpacks a raw value into a requested
 * unit.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * Helpers for durations kept as raw longs: the lowest bit is 0 for nanoseconds
 * and 1 for milliseconds, the remaining bits hold the value.
 */
public class Duration : Comparable<Duration> {

    override fun compareTo(other: Duration): Int = 0

    override fun equals(other: Any?): Boolean = other is Duration

    override fun hashCode(): Int = 0

    override fun toString(): String = "0s"

    public companion object {
        /** Raw value of a zero duration. */
        const val ZERO: Int = 0

        /** Raw value of an infinitely long duration. */
        val INFINITE: Long = bg.a_2.h(4611686018427387903L)

        /** Raw value of an infinitely short duration. */
        val NEG_INFINITE: Long = bg.a_2.h(-4611686018427387903L)

        /**
         * Adds a millisecond value and a nanosecond value into a raw duration.
         */
        fun addMixedRanges(millis: Long, nanos: Long): Long {
            val nanosInMilli = 1000000L
            // Division truncates toward zero, so a negative nanosecond part leaves a negative
            // remainder.
            val nanosAsMillis = nanos / nanosInMilli
            val resultMillis = millis + nanosAsMillis
            val result: Long
            if (-4611686018426L <= resultMillis && resultMillis < 4611686018427L) {
                // For example, millis 2 and nanos 3,500,000 give 5 ms and a remainder of 500,000
                // ns, so the result is raw 11,000,000 with a nanosecond tag.
                result = (resultMillis * nanosInMilli + (nanos - nanosAsMillis * nanosInMilli)) shl 1
            } else {
                result = bg.a_2.h(resultMillis.coerceIn(-4611686018427387903L, 4611686018427387903L))
            }
            return result
        }

        fun isInfinite(rawValue: Long): Boolean = rawValue == INFINITE || rawValue == NEG_INFINITE

        /**
         * The value of a raw duration expressed as a [Long] number of the specified [unit].
         */
        fun valueIn(rawValue: Long, unit: DurationUnit): Long {
            val result: Long
            if (rawValue == INFINITE) {
                // The infinities map to Long extremes whatever the target unit is.
                result = Long.MAX_VALUE
            } else if (rawValue == NEG_INFINITE) {
                result = Long.MIN_VALUE
            } else {
                // The arithmetic shift keeps the sign of negative durations.
                val value = rawValue shr 1
                val sourceUnit = if ((rawValue.toInt() and 1) == 0) {
                    DurationUnit.NANOSECONDS
                } else {
                    DurationUnit.MILLISECONDS
                }
                // For example, raw 3,000,000 carries a nanosecond tag and holds 1,500,000 ns,
                // which gives 1 in milliseconds.
                result = unit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
            }
            return result
        }
    }
}
