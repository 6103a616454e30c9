/*
 * Runs BookmarkUseCase against a local API server with the app started and a test database,
 * checking the result it reports, the mark stored in the activities-counts table and the marks the
 * server keeps for the user.
 */
package app.bookmark.domain

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.bookmark.domain.BookmarkMainUseCase.ExecuteResult
import app.database.TestDatabases
import app.update.dataOrNull
import app.qualelia.SocialCountsUseCases
import com.valbeto.DBApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.Bookmarks

/** Bookmarking a story from its detail screen, as NewsDetailFeatureModule hands the use case its delegate */
@RunWith(RobolectricTestRunner::class)
class BookmarkUseCaseTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val counts = TestDatabases.module().activitiesCountsDao()

    @Before
    fun start() {
        // The device gets a fixed ANDROID_ID before the app is created by onCreate below.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        server.startForApp()
        app.onCreate()
        // the delegate is made once a process; each test is a new process
        BookmarkDataComponent::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
    }

    /**
     * Builds a use case over the shared data component for each call and returns its
     * ExecuteResult, or null when dataOrNull finds no data.
     */
    private fun bookmark(storyId: Long, marked: Boolean) = runBlocking {
        BookmarkUseCase(BookmarkDataComponent.getInstance(app), Dispatchers.IO)
            .invoke(BookmarkUseCase.Param(storyId, "story", marked, System.currentTimeMillis())).dataOrNull()
    }

    /** Logs in, and reads the story's marks as the detail screen does when it opens */
    private fun logInAndOpen(storyId: Long) = runBlocking {
        app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref = true
        // Refreshing the story's counts stores its row, so the mark reads false rather than null
        // before the first bookmark.
        SocialCountsUseCases(app).refreshUseCase(listOf(storyId))
    }

    private fun storedMark(storyId: Long) = runBlocking { counts.getByStoryId(storyId)?.bookmark }

    /**
     * The !! fails the test when the server holds no user for the app's current uid.
     */
    private fun serverMarks() =
        Bookmarks.storyIds(server.state.user(app.getCoreComponent().provideAuthUidProvider().getUid())!!)

    @Test
    fun bookmarkingAsksForALoginThenIsStoredAndSentAndARepeatIsDropped() {
        assertEquals(ExecuteResult.USER_NOT_LOGGED_IN, bookmark(101, true))

        logInAndOpen(101)
        assertEquals(false, storedMark(101))
        assertEquals(ExecuteResult.SUCCESS, bookmark(101, true))
        assertEquals(true, storedMark(101))
        assertEquals(listOf("101"), serverMarks())

        assertEquals(ExecuteResult.SAME_STATE_REQUEST, bookmark(101, true))
        assertEquals(ExecuteResult.SUCCESS, bookmark(101, false))
        assertEquals(false, storedMark(101))
        assertEquals(emptyList<String>(), serverMarks())
    }

    @Test
    fun aFailedCallTakesTheLocalMarkBack() {
        logInAndOpen(102)
        // With the server down the send fails; the use case still reports SUCCESS, but the stored
        // mark is set back to false.
        server.stop()

        assertEquals(ExecuteResult.SUCCESS, bookmark(102, true))
        assertEquals(false, storedMark(102))
    }
}
