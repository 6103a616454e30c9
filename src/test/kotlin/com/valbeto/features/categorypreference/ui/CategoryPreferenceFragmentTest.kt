package com.valbeto.features.categorypreference.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.database.AppContextModule
import app.database.DatabaseModule
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.ui.MainActivity
import kotlinx.coroutines.runBlocking
import migration.MigrationHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/** The category preference picker from its link: the server's categories, one picked, saved, and the result handed back */
@RunWith(RobolectricTestRunner::class)
class CategoryPreferenceFragmentTest {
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
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPickedCategoryIsSavedAndThePickerClosesWithItsResult() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        val activity = controller.get()
        idleUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://category/preference?source=Profile&skippable=true")))
        idleUntil { activity.navController.currentDestination?.id == R.id.categoryPreferenceFragment }
        val home = activity.navController.previousBackStackEntry!!
        fun shownFragments() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()
        idleUntil { shownFragments().any { it is CategoryPreferenceFragment && it.view != null } }
        val picker = shownFragments().filterIsInstance<CategoryPreferenceFragment>().single()
        val grid = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { (grid.adapter?.itemCount ?: 0) > 1 && grid.childCount > 1 }
        val done = picker.requireView().findViewById<View>(R.id.done_button)
        assertEquals(View.GONE, done.visibility)

        grid.getChildAt(1).performClick()
        idleUntil { done.visibility == View.VISIBLE }
        done.performClick()
        idleUntil { activity.navController.currentDestination?.id != R.id.categoryPreferenceFragment }

        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
        assertEquals("category_pref_completed", home.savedStateHandle.get<Bundle>("result")?.getString("navigation_result_key"))
        val dao = DatabaseModule(AppContextModule(app), MigrationHolder(1)).categoryPreferenceDao()
        assertEquals(listOf(1102L), runBlocking { dao.getSelectedIds() })
    }
}
