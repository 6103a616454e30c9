/*
 * Checks ThrottleGate against Robolectric's SystemClock, where sleep advances the clock. Keys are
 * throttled separately. A call exactly one interval after the last grant is still refused. One
 * millisecond later it passes and starts a new interval.
 */
package app.net

import android.os.SystemClock
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThrottleGateTest {

    @Test
    fun letsACallThroughOncePerIntervalForEachKey() {
        val gate = ThrottleGate()
        assertTrue(gate.tryAcquire(1000, "a"))
        // A different key is not held back by the grant just given to "a".
        assertTrue(gate.tryAcquire(1000, "b"))
        SystemClock.sleep(1000)
        // Exactly 1000 ms after the grant the call is refused, so the interval must be exceeded,
        // not merely reached.
        assertFalse(gate.tryAcquire(1000, "a"))
        SystemClock.sleep(1)
        assertTrue(gate.tryAcquire(1000, "a"))
        // The grant at 1001 ms starts a new interval, so an immediate retry is refused.
        assertFalse(gate.tryAcquire(1000, "a"))
    }
}
