/*
 * Stand-in for kotlin.time.DurationUnit as the copied time-source code uses it: each unit with the
 * java.util.concurrent.TimeUnit behind it, which the library keeps internal.
 */
package app.time

import java.util.concurrent.TimeUnit

enum class DurationUnit(val timeUnit: TimeUnit) {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS)
}
