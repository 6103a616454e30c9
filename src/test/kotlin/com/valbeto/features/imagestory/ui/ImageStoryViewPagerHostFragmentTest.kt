package com.valbeto.features.imagestory.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import imagestory.ImageStoryFragment as ImageStoryPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An image story widget opened by its link: a page for each of the widget's stories, each story started as it is swiped to */
@RunWith(RobolectricTestRunner::class)
class ImageStoryViewPagerHostFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun theWidgetsStoriesArePagesAndTheOneSwipedToStarts() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        // A story runs on by itself as its images fill their time, and at its end the pager moves on to the
        // next story; each frame moves Robolectric's clock on, so the widget can play through before a poll
        // sees it. So each page's counter is recorded as it is set, with the page that was current then, and
        // the reader swipes to the second story as soon as the first one shows.
        val counters = mutableMapOf<Int, MutableList<String>>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is ImageStoryPageFragment) return
                val position = f.requireArguments().getInt("currentStoryPosition")
                val pager = (f.requireParentFragment() as ImageStoryViewPagerHostFragment).binding!!.pager
                v.findViewById<TextView>(R.id.text_image_story_count).doAfterTextChanged {
                    val texts = counters.getOrPut(position) { mutableListOf() }
                    texts += "$it on page ${pager.currentItem}"
                    if (position == 0 && texts.size == 1) v.post { pager.currentItem = 1 }
                }
            }
        }, true)
        controller.openLink("dbapp://imagestory/bywidgetid/?source=Home&widgetId=41&selectedStoryId=501")
        runUntil { activity.shownFragment<ImageStoryViewPagerHostFragment>()?.view != null }
        val host = activity.shownFragment<ImageStoryViewPagerHostFragment>()!!
        val pager = host.requireView().findViewById<ViewPager2>(R.id.image_story_pager)
        runUntil { pager.adapter?.itemCount == 3 }
        assertEquals(3, pager.adapter?.itemCount)

        runUntil { counters[1] != null }
        assertEquals("1/3 on page 0", counters[0]!!.first())
        assertEquals("1/2 on page 1", counters[1]!!.first())
        // The second story ran only while its page was current
        counters[1]!!.forEach { assertTrue(it, it.endsWith("on page 1")) }
    }
}
