package com.valbeto.features.bottomsheet.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import bottomsheet.BottomSheetSession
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

/** The in-app prompt at app open: the sheets refreshed on the first open, the sheet shown on the next, its action opened */
@RunWith(RobolectricTestRunner::class)
class BottomSheetFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        BottomSheetSession.shown.set(false)
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theNextOpenShowsThePromptAndItsButtonOpensItsLink() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val refresh = "com.valbeto.libraries.bottomsheetdelegate.work.RefreshBottomSheetDataWorker"
        val workManager = WorkManager.getInstance(app)
        idleUntil { workManager.getWorkInfosForUniqueWork(refresh).get().isNotEmpty() }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(workManager.getWorkInfosForUniqueWork(refresh).get().single().id)
        idleUntil { workManager.getWorkInfosForUniqueWork(refresh).get().single().state == WorkInfo.State.SUCCEEDED }

        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        var sheetLink: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { sheetLink = it } != null }
        assertEquals("dbapp://bottomsheet/?source=Home%20Screen&bottomSheetId=welcome-epaper", sheetLink!!.dataString)
        controller.newIntent(sheetLink)
        idleUntil { activity.navController.currentDestination?.id == R.id.bottomSheetFragment }
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<BottomSheetFragment>().single()
        var button: TextView? = null
        idleUntil { sheet.view?.findViewById<TextView>(R.id.button_action)?.also { button = it } != null }
        assertEquals("Open e-paper", button!!.text.toString())

        button!!.performClick()
        idleUntil { activity.navController.currentDestination?.id != R.id.bottomSheetFragment }
        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
        val action = shadowOf(activity).nextStartedActivity!!
        assertEquals("bhaskar://internalJsonNavigation", action.dataString)
        assertTrue(action.getStringExtra("db_metadata")!!.contains("dbapp://epaper/home"))
    }
}
