package com.valbeto.features.bookmark.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.bookmark.domain.BookmarkDataComponent
import app.bookmark.domain.BookmarkUseCase
import app.database.TestDatabases
import app.qualelia.SocialCountsUseCases
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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

/** The bookmarks list as its link opens it from the app's start, over the stand-in server */
@RunWith(RobolectricTestRunner::class)
class BookmarkFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        BookmarkDataComponent::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The list opened by its link over the activity that the launcher starts; what it shows once [done] holds */
    private fun openList(done: (List<String>) -> Boolean): List<String> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        controller.newIntent(Intent("com.valbeto.action.INTERNAL_DEEP_LINK", Uri.parse("dbapp://bookmark/?source=Profile")))
        val activity = controller.get()
        fun shown() = activity.findViewById<RecyclerView>(R.id.bookmark_list)?.let { texts(it) }.orEmpty()
        val end = System.currentTimeMillis() + 10_000
        while (!done(shown()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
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
