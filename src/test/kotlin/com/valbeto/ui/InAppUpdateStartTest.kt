package com.valbeto.ui

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.config.flags.RemoteConfigFlag
import app.features.FeatureRegistry
import app.update.InAppUpdateService
import com.valbeto.DBApplication
import com.valbeto.launcher.launchMainActivity
import featureflags.providers.InMemoryFeatureFlagProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The in-app update flow that remote config chooses, as MainActivity starts it */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateStartTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() {
        server.stop()
        InMemoryFeatureFlagProvider.overrides.remove(RemoteConfigFlag.InAppUpdateTypeFlag)
        InAppUpdateService.manager(app).setUpdateNotAvailable()
    }

    @Test
    fun withTheFlexibleFlowChosenAnAvailableUpdateIsOfferedAtStart() {
        server.startForApp()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        if (InMemoryFeatureFlagProvider !in FeatureRegistry.featureProviders) FeatureRegistry.featureProviders.add(0, InMemoryFeatureFlagProvider)
        InMemoryFeatureFlagProvider.overrides[RemoteConfigFlag.InAppUpdateTypeFlag] = "flexible"
        val manager = InAppUpdateService.manager(app)
        manager.setUpdateAvailable(200)

        launchMainActivity()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertTrue(manager.isConfirmationDialogVisible)
    }
}
