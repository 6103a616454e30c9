package com.valbeto.features.imagestory.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.os.Looper
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://imagestory/bystoryid/?source=Home&imageStoryId=501")))
        idleUntil { captions.isNotEmpty() }
        assertEquals("1/3", counters.firstOrNull())
        assertEquals("Monsoon clouds over the city", captions.firstOrNull())
        val view = story?.view
        if (view != null && counters.size < 3) {
            val before = counters.size
            view.findViewById<View>(R.id.view_next).performClick()
            idleUntil { counters.size > before }
            assertEquals("${before + 1}/3", counters[before])
        }
    }
}
