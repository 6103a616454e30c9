/*
 * Fixed timeout lengths of 10, 20 and 30 seconds, each paired with its unit.
 */
package timeout

import java.util.concurrent.TimeUnit

enum class TimeoutPreset(val amount: Int, val unit: TimeUnit) {
    LOW(10, TimeUnit.SECONDS),
    MEDIUM(20, TimeUnit.SECONDS),
    HIGH(30, TimeUnit.SECONDS)
}
