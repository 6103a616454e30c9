package com.valbeto.launcher

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while the app's other threads work, until the condition holds; fails after 60 s */
fun runUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * As runUntil, moving the device clock on 10 ms each round: the player's own thread schedules its next
 * step on that clock, which under Robolectric moves only when a test moves it.
 */
fun runUntilTicking(condition: () -> Boolean) =
    runUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); condition() }
