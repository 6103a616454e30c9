package com.valbeto.features.beldanor.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The rewards QR intro as its link opens it over the running app: the server's steps and title, and got-it closes it */
@RunWith(RobolectricTestRunner::class)
class QrInfoFragmentTest {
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

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theIntroShowsTheServersStepsAndGotItClosesIt() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://rewards/qr/info/?source=Home")))
        fun intro() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<QrInfoFragment>().singleOrNull()?.takeIf { it.view != null }
        idleUntil { intro() != null }
        val intro = intro()!!
        val steps = intro.requireView().findViewById<RecyclerView>(R.id.qr_info_view)
        idleUntil { steps.adapter!!.itemCount == 3 && steps.childCount == 3 }
        assertEquals("Find the QR code", steps.getChildAt(0).findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("Your scratch card waits in Rewards", steps.getChildAt(2).findViewById<TextView>(R.id.text_subtitle).text.toString())
        idleUntil { intro.binding!!.toolbar.title?.toString() == "Scan and win" }

        intro.requireView().findViewById<TextView>(R.id.btn_login).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
    }
}
