package com.valbeto.features.imagestory.storyprogress

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The story's progress bar: each segment fills in turn and steps on, a step back restarts the one before, the last one completes the story */
@RunWith(RobolectricTestRunner::class)
class StoriesProgressViewTest {

    @Test
    fun segmentsStepOnBackAndComplete() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = StoriesProgressView(activity)
        activity.setContentView(view)
        view.setStoriesCount(3)
        view.setStoryDuration(1000)
        val steps = mutableListOf<String>()
        var steppedBack = false
        view.setStoriesListener(object : StoriesProgressView.Listener {
            override fun onNext() { steps += "next" }
            override fun onPrev() { steps += "prev" }
            override fun onComplete() { steps += "complete" }
            override fun onProgressStarted() {
                steps += "started ${view.current}"
                // A tap back while the second segment runs
                if (view.current == 1 && !steppedBack) {
                    steppedBack = true
                    view.reverse()
                    view.skip()
                }
            }
        })
        view.progressBars[0].start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf("started 0", "next", "started 1", "prev", "started 0", "next", "started 1", "next", "started 2", "complete"),
            steps
        )
    }
}
