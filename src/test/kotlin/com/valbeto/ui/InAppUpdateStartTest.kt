/*
 * Checks how MainActivity starts an in-app update from Remote Config values activated inside the
 * test. With inAppUpdate_type set to flexible and the update manager reporting an available
 * update, launching the activity leaves the manager's confirmation dialog visible. A second test
 * reads the interval key back as a Long and the type key as a String through getConfigValue.
 * Teardown stops the server, clears the activated config and marks no update available, so neither
 * the values nor the update carry into the next test.
 */
package com.valbeto.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.support.DeepLinks
import app.update.InAppUpdateService
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.valbeto.DBApplication
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.activatedRemoteConfig
import com.valbeto.launcher.runUntil
import config.getConfigValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The in-app update flow that Remote Config chooses over the default ("none"), as MainActivity starts it */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateStartTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() {
        server.stop()
        activatedRemoteConfig().clear()
        InAppUpdateService.manager(app).setUpdateNotAvailable()
    }

    @Test
    fun withTheFlexibleFlowChosenInRemoteConfigAnAvailableUpdateIsOfferedAtStart() {
        server.startForApp()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val put = activatedRemoteConfig().put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf("inAppUpdate_type" to "flexible")).build())
        // put completes asynchronously; waiting for the task keeps the flexible value readable
        // before the manager is set up and the activity starts.
        runUntil { put.isComplete }
        val manager = InAppUpdateService.manager(app)
        manager.setUpdateAvailable(200)

        launchMainActivity()
        // Twenty idle passes with 20 ms sleeps, about 400 ms in all, let work the activity starts
        // off the main thread post its results back before the dialog is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertTrue(manager.isConfirmationDialogVisible)
    }

    @Test
    fun theUpdateKeysReadTheDayIntervalAsANumberAndTheFlowAsText() {
        val put = activatedRemoteConfig().put(ConfigContainer.newBuilder()
            .replaceConfigsWith(mapOf("inAppUpdate_intervalInDays" to "3", "inAppUpdate_type" to "flexible")).build())
        runUntil { put.isComplete }

        // The interval, stored as the text 3, must come back as the number 3L, while the flow type
        // stays the text flexible.
        assertEquals(3L, getConfigValue(DeepLinks.inAppUpdateIntervalInDaysKey))
        assertEquals("flexible", getConfigValue(DeepLinks.inAppUpdateTypeKey))
    }
}
