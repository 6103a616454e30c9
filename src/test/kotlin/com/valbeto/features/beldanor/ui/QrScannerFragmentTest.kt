package com.valbeto.features.beldanor.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.network.result.Result
import com.bhaskar.divyamarathi.R
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import com.valbeto.DBApplication
import com.valbeto.features.beldanor.domain.QrScanReward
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

/** The rewards QR scanner as its link opens it: a code, handed over as the camera decodes it, is sent to the server and its reward comes back */
@RunWith(RobolectricTestRunner::class)
class QrScannerFragmentTest {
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

    private fun scan(scanner: QrScannerFragment, code: String): QrScanReward {
        scanner.qrViewModel.scanResults.value = null
        scanner.beepManager.isBeepEnabled = false // the beep's sound file needs a device's media player
        scanner.scanCallback.barcodeResult(BarcodeResult(com.google.zxing.Result(code, null, null, BarcodeFormat.QR_CODE), null))
        idleUntil { scanner.qrViewModel.scanResults.value?.peekContent() is Result.Success }
        return (scanner.qrViewModel.scanResults.value!!.peekContent() as Result.Success).data
    }

    @Test
    fun aScannedCodeIsRedeemedOnceAndTheCameraPromptShowsWithoutPermission() {
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)).setup()
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
        fun scanner() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<QrScannerFragment>().singleOrNull()?.takeIf { it.view != null }
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://rewards/qr/scan/?source=Home")))
        idleUntil { scanner() != null }
        idleUntil { scanner()!!.requireView().findViewById<View>(R.id.btn_camera_perm).visibility == View.VISIBLE }

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        scanner()!!.requireView().findViewById<View>(R.id.btn_camera_perm).performClick()
        idleUntil { scanner()!!.requireView().findViewById<View>(R.id.zxing_barcode_scanner).visibility == View.VISIBLE }

        assertEquals("You won a scratch card", scan(scanner()!!, "https://dbapp.link/qr/PAPER-1218").title)
        assertEquals("You have already scanned this code", scan(scanner()!!, "https://dbapp.link/qr/PAPER-1218").subtitle)
    }
}
