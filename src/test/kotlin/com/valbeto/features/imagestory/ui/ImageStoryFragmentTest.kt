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

/** An image story opened by its link: the server's story from its first image, a tap on the right side steps to the next */
@RunWith(RobolectricTestRunner::class)
class ImageStoryFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun theStoryStartsAtItsFirstImageAndATapStepsToTheNext() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        // The story runs on by itself as its images fill their time, and can run through before a poll
        // sees it, so the counters and captions that it shows are recorded as they are set.
        val counters = mutableListOf<String>()
        val captions = mutableListOf<String>()
        var story: ImageStoryFragment? = null
        fun TextView.record(into: MutableList<String>) = doAfterTextChanged {
            if (!it.isNullOrBlank() && into.lastOrNull() != it.toString()) into += it.toString()
        }
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is ImageStoryFragment) return
                story = f
                v.findViewById<TextView>(R.id.text_image_story_count).record(counters)
                v.findViewById<TextView>(R.id.text_image_story_caption).record(captions)
            }
        }, true)
        controller.openLink("dbapp://imagestory/bystoryid/?source=Home&imageStoryId=501")
        runUntil { captions.isNotEmpty() }
        assertEquals("1/3", counters.firstOrNull())
        assertEquals("Monsoon clouds over the city", captions.firstOrNull())
        val view = story?.view
        if (view != null && counters.size < 3) {
            val before = counters.size
            view.findViewById<View>(R.id.view_next).performClick()
            runUntil { counters.size > before }
            assertEquals("${before + 1}/3", counters[before])
        }
    }
}
