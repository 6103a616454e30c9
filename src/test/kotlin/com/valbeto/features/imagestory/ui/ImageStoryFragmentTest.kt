package com.valbeto.features.imagestory.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An image story opened by its link: the server's story from its first image, stepped on by the progress bar once
 * that image has come from the server and its time runs out, back by a tap on the left and on by a tap on the right
 */
@RunWith(RobolectricTestRunner::class)
class ImageStoryFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun theStoryStepsOnByItsProgressBarAndBackAndOnByTaps() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        // The story runs on by itself as its images fill their time, and can run through before a poll
        // sees it, so the counters that it shows are recorded as they are set, and the taps
        // are made as the counter shows: on the left once the bar has stepped on, then on the right.
        val counters = mutableListOf<String>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is ImageStoryFragment) return
                v.findViewById<TextView>(R.id.text_image_story_count).doAfterTextChanged {
                    if (it.isNullOrBlank() || counters.lastOrNull() == it.toString()) return@doAfterTextChanged
                    counters += it.toString()
                    when (counters.size) {
                        2 -> v.post { v.findViewById<View>(R.id.view_prev).performClick() }
                        3 -> v.post { v.findViewById<View>(R.id.view_next).performClick() }
                    }
                }
            }
        }, true)
        controller.openLink("dbapp://imagestory/bystoryid/?source=Home&imageStoryId=501")
        runUntil { counters.size >= 4 }
        assertEquals(listOf("1/3", "2/3", "1/3", "2/3"), counters.take(4))
    }
}
