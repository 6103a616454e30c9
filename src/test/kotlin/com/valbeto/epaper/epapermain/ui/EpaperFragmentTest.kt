package com.valbeto.epaper.epapermain.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import app.epaper.viewholders.EpaperItemHolder
import com.bhaskar.divyamarathi.R
import com.valbeto.epaper.EpaperReader
import com.valbeto.epaper.opened
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The editions grid, opened by its dbapp:// link: the stand-in server's editions of the reader's cities, by date, and where its taps lead */
@RunWith(RobolectricTestRunner::class)
class EpaperFragmentTest {
    @get:Rule
    val running = RunningApp()

    @After
    fun stop() = EpaperReader.reset()

    private fun open(link: String = "dbapp://epaper/?source=Home"): Pair<ActivityController<MainActivity>, EpaperFragment> {
        // openLink returns the controller, so the launch and the link are chained. The grid is
        // read only after its view exists.
        val controller = launchMainActivity().openLink(link)
        runUntil { controller.get().shownFragment<EpaperFragment>()?.view != null }
        return controller to controller.get().shownFragment<EpaperFragment>()!!
    }

    /** The editions the grid shows, by name, once it shows any */
    private fun shown(grid: EpaperFragment): List<String> {
        val list = grid.binding.recyclerView
        // Reads only views currently attached to the list. Holders that are not EpaperItemHolder,
        // or have no name, are skipped, so the result covers only laid-out edition rows.
        fun rows() = (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? EpaperItemHolder)?.binding?.nameView?.text?.toString() }
        runUntil { rows().isNotEmpty() }
        return rows()
    }

    @Test
    fun theEditionsOfTheReadersCitiesAreShownAndOneOpensItsEdition() {
        EpaperReader.chooseCities(101)
        val (controller, grid) = open()
        // City 101 yields exactly two editions, in this order.
        assertEquals(listOf("City Edition", "State Edition"), shown(grid))
        (grid.binding.recyclerView.findViewHolderForAdapterPosition(0) as EpaperItemHolder).binding.downloadIcon.performClick()
        // Tapping the first row's download icon opens an edition link. Its name, ecode and type
        // query values are checked, and ecode carries the chosen city 101.
        val edition = controller.opened("dbapp://epaper/edition/").data!!
        assertEquals(listOf("City Edition", "101", "1"), listOf("name", "ecode", "type").map { edition.getQueryParameter(it) })
    }

    @Test
    fun theEpaperCityLinkOpensTheGridOfTheReadersCities() {
        EpaperReader.chooseCities(101)
        // The city link with its own source parameter lands on the same grid with the same two
        // editions.
        assertEquals(listOf("City Edition", "State Edition"), shown(open("dbapp://epaper/city/?source=External%20Link").second))
    }

    @Test
    fun aPickedDateShowsThatDaysEditions() {
        EpaperReader.chooseCities(102)
        val (_, grid) = open()
        // Keeps only adapter items with an epaperCode above 0 and compares their names as a set,
        // so order does not matter.
        fun editions() = grid.epaperAdapter.currentList.filter { it.epaperCode > 0 }.map { it.name }.toSet()
        // Picks a day the way a user would: the calendar menu item, then the dialog's date, then
        // its positive button. The month is zero-based.
        fun pick(year: Int, month: Int, day: Int) {
            grid.onOptionsItemSelected(RoboMenuItem(R.id.action_calendar))
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(year, month, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // 12 December 2026 is a Saturday, when the weekend edition is published too; the 14th a Monday
        pick(2026, 11, 12)
        // The picked Saturday must show the weekend edition alongside the city edition.
        runUntil { editions() == setOf("Weekend Edition", "City Edition") }
        pick(2026, 11, 14)
        // The next pick must drop the weekend edition, which shows that the grid reloads on each
        // picked date.
        runUntil { editions() == setOf("City Edition") }
    }

    @Test
    fun theMenuOpensTheMagazinesAndTheCityPicker() {
        EpaperReader.chooseCities(101)
        val (controller, grid) = open()
        grid.onOptionsItemSelected(RoboMenuItem(R.id.action_magazine))
        // The magazine and location items each open a link whose source query value is "e-Paper".
        assertEquals("e-Paper", controller.opened("dbapp://epaper/magazine/").data!!.getQueryParameter("source"))
        grid.onOptionsItemSelected(RoboMenuItem(R.id.action_location))
        assertEquals("e-Paper", controller.opened("dbapp://location/locationcontroller/").data!!.getQueryParameter("source"))
    }
}
