/*
 * Runs the referral validation worker directly against a local API server and checks where its
 * outcome lands in the onboarding preferences. The worker is built the way WorkManager would build
 * it, through the app's own worker factory, with the link and a screen name as input. The test
 * claims the same link twice. The first claim clears the stored link and records "1". The second
 * is refused, keeping the link and recording "2". Both runs still return success.
 */
package com.valbeto.features.rewardsreferral.work

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import androidx.work.testing.TestListenableWorkerBuilder
import com.valbeto.DBApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class ReferralRewardsValidationWorkerTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    /** The worker as WorkManager gets it: through the started app's WorkerFactory, which the worker registry fills */
    private fun worker(link: String): ReferralRewardsValidationWorker =
        TestListenableWorkerBuilder<ReferralRewardsValidationWorker>(app)
            .setInputData(workDataOf("branchLink" to link, "screenInfoCurrent" to "home"))
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()

    @Test
    fun aValidLinkIsRewardedOnceAndTheStoredLinkCleared() {
        // Fixed before the app starts, so both claims below run under the same device id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "f00dfeed12345678")
        server.startForApp()
        // Called after startForApp, so the app sets itself up with the server already running.
        app.onCreate()
        val onboarding = app.getCoreComponent().onBoardingSharedPreferences()
        val link = "https://dbapp.link/r/ANKIT24"
        onboarding.branchReferralLink = link

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker(link).doWork() })
        assertEquals(null, onboarding.branchReferralLink)
        assertEquals("1", onboarding.referralInstallViaValidLink)

        // the same user claiming again is refused: the link stays and the refusal's status is kept
        onboarding.branchReferralLink = link
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker(link).doWork() })
        assertEquals(link, onboarding.branchReferralLink)
        assertEquals("2", onboarding.referralInstallViaValidLink)
    }
}
