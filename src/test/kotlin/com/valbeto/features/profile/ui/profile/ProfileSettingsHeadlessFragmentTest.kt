package com.valbeto.features.profile.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.valbeto.DBApplication
import com.valbeto.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The profile's headless actions, opened by their link from the running app */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsHeadlessFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theRatingActionOpensTheAppsStorePage() {
        server.startForApp()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        idle()
        while (shadowOf(app).nextStartedActivity != null) Unit
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://settings/profile/external/APP_RATING/?source=Profile")))
        idle()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(Uri.parse("market://details?id=${app.packageName}")), opened.filter { it.action == Intent.ACTION_VIEW }.map { it.data })
    }
}
