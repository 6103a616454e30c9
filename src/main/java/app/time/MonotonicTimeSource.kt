/*
 * Singleton time source that reads System.nanoTime, with readings in nanoseconds.
 */
package app.time

import kotlin.time.DurationUnit

object MonotonicTimeSource : TimeSourceMark(DurationUnit.NANOSECONDS) {
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
