package com.valbeto.features.imagestory.ui

import android.widget.TextView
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
        controller.openLink("dbapp://imagestory/bywidgetid/?source=Home&widgetId=41&selectedStoryId=501")
        runUntil { activity.shownFragment<ImageStoryViewPagerHostFragment>()?.view != null }
        val host = activity.shownFragment<ImageStoryViewPagerHostFragment>()!!
        val pager = host.requireView().findViewById<ViewPager2>(R.id.image_story_pager)
        runUntil { pager.adapter?.itemCount == 3 }
        assertEquals(3, pager.adapter?.itemCount)

        fun counterOfPage(position: Int): String? =
            host.childFragmentManager.fragments.filterIsInstance<ImageStoryPageFragment>()
                .firstOrNull { it.requireArguments().getInt("currentStoryPosition") == position }
                ?.view?.findViewById<TextView>(R.id.text_image_story_count)?.text?.toString()
        // A story runs on by itself as its images fill their time, so only its length is checked.
        runUntil { counterOfPage(0)?.endsWith("/3") == true }
        assertTrue(counterOfPage(0)!!.endsWith("/3"))
        assertEquals("", counterOfPage(1).orEmpty())

        pager.currentItem = 1
        runUntil { counterOfPage(1)?.endsWith("/2") == true }
        assertTrue(counterOfPage(1)!!.endsWith("/2"))
    }
}
