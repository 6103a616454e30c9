package com.valbeto.launcher

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper while the app's other threads work, until the condition holds; fails after 30 s */
fun runUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 30000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
