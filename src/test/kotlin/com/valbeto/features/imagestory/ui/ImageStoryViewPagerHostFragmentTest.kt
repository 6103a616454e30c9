package com.valbeto.features.imagestory.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.testing.WorkManagerTestInitHelper
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.ui.MainActivity
import imagestory.ImageStoryFragment as ImageStoryPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** An image story widget opened by its link: a page for each of the widget's stories, each story started as it is swiped to */
@RunWith(RobolectricTestRunner::class)
class ImageStoryViewPagerHostFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theWidgetsStoriesArePagesAndTheOneSwipedToStarts() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK",
            Uri.parse("dbapp://imagestory/bywidgetid/?source=Home&widgetId=41&selectedStoryId=501")))
        idleUntil { activity.navController.currentDestination?.id == R.id.imageStoryViewPagerHostFragment }
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ImageStoryViewPagerHostFragment>().single()
        val pager = host.requireView().findViewById<ViewPager2>(R.id.image_story_pager)
        idleUntil { pager.adapter?.itemCount == 3 }
        assertEquals(3, pager.adapter?.itemCount)

        fun counterOfPage(position: Int): String? =
            host.childFragmentManager.fragments.filterIsInstance<ImageStoryPageFragment>()
                .firstOrNull { it.requireArguments().getInt("currentStoryPosition") == position }
                ?.view?.findViewById<TextView>(R.id.text_image_story_count)?.text?.toString()
        // A story runs on by itself as its images fill their time, so only its length is checked.
        idleUntil { counterOfPage(0)?.endsWith("/3") == true }
        assertTrue(counterOfPage(0)!!.endsWith("/3"))
        assertEquals("", counterOfPage(1).orEmpty())

        pager.currentItem = 1
        idleUntil { counterOfPage(1)?.endsWith("/2") == true }
        assertTrue(counterOfPage(1)!!.endsWith("/2"))
    }
}
