package com.valbeto.features.bookmark.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.domain.BookmarkDataComponent
import app.bookmark.domain.BookmarkUseCase
import app.database.TestDatabases
import app.qualelia.SocialCountsUseCases
import com.bhaskar.divyamarathi.R
import com.google.android.material.button.MaterialButton
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Bookmarks

/** The bookmarks list as its link opens it from the app's start, over the stand-in server */
@RunWith(RobolectricTestRunner::class)
class BookmarkFragmentTest {
    @get:Rule
    val running = RunningApp()
    private val app get() = running.app

    @Before
    fun start() {
        BookmarkDataComponent::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() = TestDatabases.close()

    /** The list opened by its link over the activity that the launcher starts; what it shows once [done] holds */
    private fun openList(done: (List<String>) -> Boolean): List<String> {
        val controller = launchMainActivity().openLink("dbapp://bookmark/?source=Profile")
        val activity = controller.get()
        fun shown() = activity.findViewById<RecyclerView>(R.id.bookmark_list)?.let { texts(it) }.orEmpty()
        runUntil { done(shown()) }
        assertEquals(R.id.bookmarkFragment, activity.navController.currentDestination?.id)
        return shown()
    }

    @Test
    fun aSavedStoryShowsInTheBookmarksList() {
        val prefs = app.getCoreComponent().provideLoginSharedPreference()
        prefs.isLoggedInPref = true
        prefs.msisdn = "9876543299"
        runBlocking {
            SocialCountsUseCases(app).refreshUseCase(listOf(110103L))
            BookmarkUseCase(BookmarkDataComponent.getInstance(app), Dispatchers.IO)
                .invoke(BookmarkUseCase.Param(110103L, "story", true, System.currentTimeMillis()))
        }
        fun saved(texts: List<String>) = texts.any { "New highway links three states" in it }
        val shown = openList(::saved)
        assertTrue(shown.toString(), saved(shown))
        prefs.isLoggedInPref = false
    }

    @Test
    fun aStorySavedFromAFeedRowIsSavedOnTheServerAndUnsavedFromTheList() {
        val prefs = app.getCoreComponent().provideLoginSharedPreference()
        prefs.isLoggedInPref = true
        prefs.msisdn = "9876543296"
        // the user the app signs its requests as, once the server has issued its token
        fun serverMarks() = running.server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())?.let(Bookmarks::storyIds).orEmpty()
        fun saveOf(list: RecyclerView?, title: String) = list?.let { (0 until it.childCount).map(it::getChildAt) }
            ?.firstOrNull { row -> texts(row).any { title in it } }?.findViewById<MaterialButton>(R.id.btn_bookmark)

        // the home feed's row: its counts come with the feed, and its Save saves the story
        val controller = launchMainActivity()
        val activity = controller.get()
        val counts = TestDatabases.module().activitiesCountsDao()
        runUntil { saveOf(activity.findViewById(R.id.recycler_view), "Parliament") != null && runBlocking { counts.getByStoryId(110101) } != null }
        val save = saveOf(activity.findViewById(R.id.recycler_view), "Parliament")!!
        assertFalse(save.isChecked)
        save.performClick()
        runUntil { serverMarks() == listOf("110101") }

        // the bookmarks list shows it saved, and its Save there unsaves it
        controller.openLink("dbapp://bookmark/?source=Profile")
        fun saved() = saveOf(activity.findViewById(R.id.bookmark_list), "Parliament")
        runUntil { saved() != null }
        assertTrue(saved()!!.isChecked)
        saved()!!.performClick()
        runUntil { serverMarks().isEmpty() && saved() == null }
        prefs.isLoggedInPref = false
    }

    @Test
    fun anEmptyListShowsThePromptAndALoggedOutUserTheLoadError() {
        val prefs = app.getCoreComponent().provideLoginSharedPreference()
        prefs.isLoggedInPref = true
        prefs.msisdn = "9876543298"
        val empty = openList { "Read top news" in it }
        assertTrue(empty.toString(), empty.containsAll(listOf("You have not saved any stories yet", "Read top news")))

        // With no number to ask the server for, the first page fails and the list offers a retry
        prefs.isLoggedInPref = false
        prefs.msisdn = null
        val failed = openList { "Could not load the stories" in it }
        assertTrue(failed.toString(), "Could not load the stories" in failed)
    }
}
