package com.valbeto.features.beldanor.ui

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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The QR result sheet as its link opens it over the running app, and closing it tells the screen below */
@RunWith(RobolectricTestRunner::class)
class QrResultFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After
    fun stop() = server.stop()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theResultLinkShowsTheRewardAndItsButtonClosesTheSheet() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        idle()
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse(
            "dbapp://rewards/qr/result/?source=QR&isSuccess=false&title=Invalid%20code&subtitle=Try%20another&cta=OK")))
        idle()
        val activity = controller.get()
        assertEquals(R.id.qrResultFragment, activity.navController.currentDestination?.id)
        val home = activity.navController.previousBackStackEntry!!
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<QrResultFragment>().single()
        val view = sheet.requireView()
        assertEquals("Invalid code", view.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("Try another", view.findViewById<TextView>(R.id.text_summary).text.toString())
        assertEquals("OK", view.findViewById<TextView>(R.id.button_action).text.toString())

        view.findViewById<TextView>(R.id.button_action).performClick()
        idle()
        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
        assertEquals(true, home.savedStateHandle.get<Boolean>("QrResultDismissed"))
    }
}
