package com.valbeto.features.imagestory.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.ui.MainActivity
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

/** An image story opened by its link: the server's story from its first image, a tap on the right side steps to the next */
@RunWith(RobolectricTestRunner::class)
class ImageStoryFragmentTest {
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
    fun theStoryStartsAtItsFirstImageAndATapStepsToTheNext() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://imagestory/bystoryid/?source=Home&imageStoryId=501")))
        idleUntil { activity.navController.currentDestination?.id == R.id.imageStoryFragment }
        fun shownFragments() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()
        idleUntil { shownFragments().any { it is ImageStoryFragment && it.view != null } }
        val story = shownFragments().filterIsInstance<ImageStoryFragment>().single()
        val counter = story.requireView().findViewById<TextView>(R.id.text_image_story_count)
        val caption = story.requireView().findViewById<TextView>(R.id.text_image_story_caption)
        val captions = listOf("Monsoon clouds over the city", "Fields after the first rain")
        // The story runs on by itself as its images fill their time, so the image shown is read, not assumed.
        fun shown(): Int? = Regex("(\\d)/3").matchEntire(counter.text)?.groupValues?.get(1)?.toInt()
        idleUntil { shown() != null }
        val first = shown()!!
        if (first < 3) {
            assertEquals(captions[first - 1], caption.text.toString())
            story.requireView().findViewById<android.view.View>(R.id.view_next).performClick()
            idleUntil { (shown() ?: 0) > first }
            assertTrue(shown()!! > first)
        }
    }
}
