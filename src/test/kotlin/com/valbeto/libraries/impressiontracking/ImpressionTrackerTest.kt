/*
 * Feeds the impression tracker cached impressions for one screen path, then stops the screen and
 * reads the Comscore events logged through Timber. The looks are merged per story and sent as one
 * event, and the cache is emptied.
 */
package com.valbeto.libraries.impressiontracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber
import tracking2.NewsItemImpressionTrackingData

@RunWith(RobolectricTestRunner::class)
class ImpressionTrackerTest {
    /**
     * Written from the logging tree under a lock, since logging may come from another thread.
     */
    private val logged = mutableListOf<String>()

    private fun impression(storyId: String, duration: Long, index: Int) =
        NewsItemImpressionTrackingData(storyId, 1_000L, duration, duration, index, 1, "top")

    @Test
    fun theRowsSeenAreSentAsOneEventPerScreenPathWhenTheScreenStops() {
        // Removes other trees, so only this test's tree collects the log lines.
        Timber.uprootAll()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag == "Tracking_Comscore") synchronized(logged) { logged += message }
            }
        })
        val owner = object : LifecycleOwner {
            // `createUnsafe` skips the registry's main-thread check.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        val tracker = ImpressionTracker()
        owner.registry.addObserver(tracker)
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Story a has looks of 3 and 5, so 5 is its longest, 8 its sum and 2 its count; b has a
        // single look of 2. The key "home:feed" splits into source and section.
        tracker.impressionCache.pending["home:feed"] = mutableListOf(impression("a", 3, 0), impression("b", 2, 1), impression("a", 5, 0))

        // Going from RESUMED down to CREATED passes pause and stop, which the tracker flushes on.
        owner.registry.currentState = Lifecycle.State.CREATED

        val events = synchronized(logged) { logged.filter { "Impression Previews" in it } }
        assertEquals(1, events.size)
        val event = events.single()
        // Story a was seen twice: its longest look, the sum of its looks and its count.
        for (part in listOf("Content ID List=[a, b]", "Max Duration List=[5, 2]", "Duration List=[8, 2]",
            "Impression Count List=[2, 1]", "Source=home", "Source Section=feed")) {
            assertTrue("$part in $event", part in event)
        }
        assertTrue(tracker.impressionCache.pending.isEmpty())
        // Uprooted so later tests do not log into this list.
        Timber.uprootAll()
    }
}
