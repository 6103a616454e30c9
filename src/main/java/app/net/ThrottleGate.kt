/*
 * Lets a call through at most once per interval for each key, remembering the last accepted uptime
 * per key.
 */
package app.net

import android.os.SystemClock
import androidx.collection.ArrayMap

/**
 * Class used to control method invocation frequency
 */
class ThrottleGate {

    private val lastCallTimes = ArrayMap<String, Long>()

    /**
     * Synchronized so that two concurrent callers for the same key cannot both pass.
     */
    @Synchronized fun tryAcquire(intervalMs: Long, key: String): Boolean {

        val lastCall = lastCallTimes[key]

        val now = SystemClock.uptimeMillis()

        if (lastCall == null) {

            lastCallTimes[key] = now

            return true
        }

        // Elapsed time must exceed the interval. With 1000 ms and a last call at 5000, a call at
        // 6000 is refused and one at 6001 passes.
        if (now - lastCall > intervalMs) {

            lastCallTimes[key] = now

            return true
        }

        return false
    }

}
