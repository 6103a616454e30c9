/*
 * Opens the magazine link on a fresh main activity and checks the list the router leads to. The
 * first two rows must carry Health Monthly and Travel Weekly. Sharing the second row puts a link
 * with its code 202 into a chooser. Tapping the first row starts the edition link for code 201 and
 * then the detail reader holding two editions. With the login check on, a reader who never logged
 * in is sent to login instead.
 */
package com.valbeto.epaper.magazine.ui

import android.content.Intent
import app.magazine.ui.MagazineViewHolder
import com.valbeto.epaper.epaperedition.ui.EpaperDetailFragment
import com.valbeto.epaper.EpaperReader
import com.valbeto.epaper.follow
import com.valbeto.epaper.opened
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The magazine router, opened by its dbapp:// link, and the magazines list it leads to over the stand-in server; a magazine opens on its pages in the reader */
@RunWith(RobolectricTestRunner::class)
class MagazineFragmentTest {
    @get:Rule
    val running = RunningApp()

    @After
    fun stop() = EpaperReader.reset()

    @Test
    fun theDaysMagazinesAreListedAndOneIsSharedAndOneOpensAsAnEdition() {
        val controller = launchMainActivity().openLink("dbapp://epaper/magazine/?source=e-Paper&isLoginCheckRequired=false")
        // With isLoginCheckRequired=false the router hands straight on to the internal magazine
        // link.
        controller.follow("dbapp://epaper/magazine-internal/")
        val activity = controller.get()
        runUntil { activity.shownFragment<MagazineFragment>()?.view != null }
        val list = activity.shownFragment<MagazineFragment>()!!.binding.recyclerView
        // A position the list hasn't bound yet has no view holder, so row returns null until it is
        // on screen.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as? MagazineViewHolder
        runUntil { row(1) != null }
        // Each row's title and date go into one set, so the check holds whichever text view
        // carries which.
        val rows = (0..1).map { position -> row(position)!!.binding.let { setOf(it.titleView.text.toString(), it.dateView.text.toString()) } }
        assertTrue(rows.toString(), "Health Monthly" in rows[0] && "Travel Weekly" in rows[1])

        row(1)!!.binding.shareIcon.performClick()
        var chooser: Intent? = null
        // Drains the app's started activities until one with the chooser action turns up, and
        // keeps that one.
        runUntil { generateSequence { shadowOf(running.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        // The untyped getParcelableExtra overload is deprecated on newer SDKs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must hold the second row's magazine code, 202.
        assertTrue(text, text.contains("/epaper/202/"))

        row(0)!!.itemView.performClick()
        val edition = controller.follow("dbapp://epaper/edition/")
        // The edition link carries the first row's name, its code 201 and type 2.
        assertEquals(listOf("Health Monthly", "201", "2"), listOf("name", "ecode", "type").map { edition.getQueryParameter(it) })
        controller.follow("dbapp://epaper/edition-internal/")
        // The detail fragment is ready only once both editions have loaded; its toolbar then shows
        // the magazine name.
        runUntil { activity.shownFragment<EpaperDetailFragment>()?.editions?.size == 2 }
        assertEquals("Health Monthly", activity.shownFragment<EpaperDetailFragment>()!!.binding.toolbar.title.toString())
    }

    @Test
    fun aLinkThatAsksForALoginSendsALoggedOutReaderToLogIn() {
        // No EpaperReader.logIn is called, so with isLoginCheckRequired=true the router opens
        // login tagged e-Paper.
        val controller = launchMainActivity().openLink("dbapp://epaper/magazine/?source=e-Paper&isLoginCheckRequired=true")
        assertEquals("e-Paper", controller.opened("dbapp://login/").data!!.getQueryParameter("source"))
    }
}
