/*
 * Opens the category preference deep link over the home screen, picks the grid's second child and
 * confirms with the done button, which stays hidden until a pick is made. It then checks four
 * outcomes: the news feed is current again with a result bundle in home's saved state, the picked
 * id is stored in the local database, the server's user record holds the same id, and the tab hint
 * state in the first-use preferences reaches DISPLAYED.
 */
package com.valbeto.features.categorypreference.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.database.AppContextModule
import app.database.DatabaseModule
import app.ftue.FtueState
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import ftue.data.FtueSharedPreferences
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import migration.MigrationHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category preference picker from its link: the server's categories, one picked, posted and saved, the tabs' hint set, and the result handed back */
@RunWith(RobolectricTestRunner::class)
class CategoryPreferenceFragmentTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun aPickedCategoryIsSavedAndThePickerClosesWithItsResult() {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        controller.openLink("dbapp://category/preference?source=Profile&skippable=true")
        runUntil { activity.navController.currentDestination?.id == R.id.categoryPreferenceFragment }
        // This is taken while the picker is on top, because the back stack entry beneath it is the
        // one whose savedStateHandle receives the result once the picker pops.
        val home = activity.navController.previousBackStackEntry!!
        runUntil { activity.shownFragment<CategoryPreferenceFragment>()?.view != null }
        val picker = activity.shownFragment<CategoryPreferenceFragment>()!!
        val grid = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The poll needs more than one adapter item and more than one laid-out child, because
        // getChildAt(1) below must be a bound view.
        runUntil { (grid.adapter?.itemCount ?: 0) > 1 && grid.childCount > 1 }
        val done = picker.requireView().findViewById<View>(R.id.done_button)
        assertEquals(View.GONE, done.visibility)

        // Only after this pick does done become visible, so it is awaited before being clicked.
        grid.getChildAt(1).performClick()
        runUntil { done.visibility == View.VISIBLE }
        done.performClick()
        runUntil { activity.navController.currentDestination?.id != R.id.categoryPreferenceFragment }

        assertEquals(R.id.news_feed_dest, activity.navController.currentDestination?.id)
        assertEquals("category_pref_completed", home.savedStateHandle.get<Bundle>("result")?.getString("navigation_result_key"))
        // The DAO is built directly from the app context to read back what the picker stored,
        // rather than going through the app's component.
        val dao = DatabaseModule(AppContextModule(running.app), MigrationHolder(1)).categoryPreferenceDao()
        // 1102 is the id the test expects for the category at child position 1.
        assertEquals(listOf(1102L), runBlocking { dao.getSelectedIds() })
        // the server holds the pick; the tabs' hint is set, which home then shows. The profile hint's mark
        // follows in the picker's view-model scope, which Robolectric (no exit animation) may close first.
        val user = running.server.state.user(running.app.getCoreComponent().provideAuthUidProvider().getUid())!!
        assertEquals(JsonArray(listOf(JsonPrimitive(1102L))), user.store["categoryPreferences"])
        val ftue = FtueSharedPreferences(running.app)
        // This is polled rather than asserted at once, because the hint state is written after the
        // picker has closed.
        runUntil { ftue.catgeoryPreferenceTabFtueState == FtueState.DISPLAYED.value }
    }
}
