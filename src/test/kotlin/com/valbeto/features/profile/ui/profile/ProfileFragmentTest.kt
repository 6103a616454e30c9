/*
 * Tests the profile tab, opened from the bottom bar of the running app. `openProfileTab` waits
 * until the fragment's view exists and its permission stub has inflated. One test covers a
 * signed-out reader: the login button, no logout, and the terms row opening the web view. The
 * other signs a reader in through `login` and stores a bookmark count before launch. It then
 * checks the name, number and count shown, and that confirming logout clears the user, resets the
 * count to "0" and opens the home feed.
 */
package com.valbeto.features.profile.ui.profile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.database.TestDatabases
import app.login3.LoginLocalDataSource
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runFollowingLinks
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.libraries.appcoredatabase.samplefeature.utils.StringKeyValuePair
import com.valbeto.libraries.core.login.User
import com.valbeto.ui.MainActivity
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The profile tab as the bottom bar's tap opens it over the running app: its login stub, its menu rows and logout */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @get:Rule
    val running = RunningApp()

    @After
    fun closeDatabases() = TestDatabases.close()

    /**
     * Built lazily, so the app's component is read only after the rule has started the app. The
     * preference is wrapped in dagger's `Lazy`, so it is fetched only when used.
     */
    private val login by lazy { LoginLocalDataSource(Lazy { running.app.getCoreComponent().provideLoginSharedPreference() }) }

    /** The app from the launcher, its profile tab tapped, until the tab shows its login stub */
    private fun openProfileTab(): ActivityController<MainActivity> {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        // Waits for more than the view: the permission stub must also be inflated, since the tests
        // read views that appear only after inflation.
        runUntil { activity.shownFragment<ProfileFragment>()?.view != null && activity.shownFragment<ProfileFragment>()!!.binding.permissionStub.isInflated }
        return controller
    }

    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The menu row that shows [text] */
    private fun View.row(text: String): View = texts().first { it.text.toString() == text }

    @Test
    fun aSignedOutReaderIsAskedToLogInAndTheTermsRowOpensTheTermsPage() {
        val controller = openProfileTab()
        val profile = controller.get().shownFragment<ProfileFragment>()!!
        val view = profile.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_login).visibility)
        // Signed out, the logout row is gone, not just invisible.
        assertEquals(View.GONE, profile.binding.textViewLogout.visibility)
        view.row(profile.getString(R.string.label_profile_terms)).performClick()
        controller.runFollowingLinks { controller.get().navController.currentDestination?.id == R.id.webViewFragment }
    }

    @Test
    fun aSignedInReaderSeesTheirNameAndSavedCountAndLoggingOutClearsTheUserAndOpensTheHomeFeed() {
        // The login state, number, user and bookmark count are all written before the launch, so
        // the tab reads them when it first binds.
        login.loginSharedPreferences.get().isLoggedInPref = true
        login.loginSharedPreferences.get().msisdn = "+919876543210"
        login.setUser(User(name = "Asha"))
        val keyValues = TestDatabases.module().keyValueDao()
        runBlocking { keyValues.insert(StringKeyValuePair("bookmark_count", "3")) }
        val controller = openProfileTab()
        val profile = controller.get().shownFragment<ProfileFragment>()!!
        val view = profile.requireView()
        assertEquals("Asha", view.findViewById<TextView>(R.id.name_text_view).text.toString())
        assertEquals("+919876543210", view.findViewById<TextView>(R.id.mobile_text_view).text.toString())
        val saved = profile.binding.bookmarkItem.indicator
        // The count indicator appears only after the count has loaded, so the test waits for it to
        // become visible.
        runUntil { saved.visibility == View.VISIBLE }
        assertEquals("3", saved.text.toString())

        view.row(profile.getString(R.string.action_logout)).performClick()
        // Logout asks for confirmation. The positive button of the latest AlertDialog confirms it.
        runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        controller.runFollowingLinks { controller.get().navController.currentDestination?.id == R.id.news_feed_dest }
        assertFalse(login.isLoggedIn())
        assertNull(login.getUser())
        // Logging out writes "0" to `bookmark_count` rather than deleting the key. Otherwise the
        // `!!` here would throw.
        assertEquals("0", runBlocking { keyValues.getByKey("bookmark_count") }!!.value)
    }
}
