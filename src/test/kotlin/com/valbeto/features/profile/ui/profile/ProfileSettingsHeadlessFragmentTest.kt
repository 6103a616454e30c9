/*
 * Tests the headless rating action. The test launches the main activity and discards the
 * activities started during launch. It then opens the rating link and checks that a single market
 * URI for this package is viewed.
 */
package com.valbeto.features.profile.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile's headless actions, opened by their link from the running app */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsHeadlessFragmentTest {
    @get:Rule
    val running = RunningApp()

    /**
     * Runs 20 rounds of idling the main looper, each followed by a 20 ms pause. Work that posts
     * back from other threads gets time to reach the main thread.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    @Test
    fun theRatingActionOpensTheAppsStorePage() {
        val app = running.app
        val controller = launchMainActivity()
        idle()
        // Drains activities started during launch, so only those from the link are checked below.
        while (shadowOf(app).nextStartedActivity != null) Unit
        controller.openLink("dbapp://settings/profile/external/APP_RATING/?source=Profile")
        idle()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Non-VIEW intents are ignored. The VIEW intents must be exactly one, for this app's
        // market details page.
        assertEquals(listOf(Uri.parse("market://details?id=${app.packageName}")), opened.filter { it.action == Intent.ACTION_VIEW }.map { it.data })
    }
}
