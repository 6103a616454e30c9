/*
 * Drives the whole login flow through MainActivity under Robolectric, with the RunningApp rule
 * supplying the app and its fake server. openTheOtpScreen walks from the profile tab's login
 * button to the OTP screen and waits until the server has issued an OTP. logInFromTheProfileTab
 * reads that OTP back from the server's state, can bind the number to an existing server user, and
 * submits it. The tests then follow the fragment links with runFollowingLinks until the expected
 * screen has a view. They assert on login state, queued work, stored cities and what the screens
 * show.
 */
package com.valbeto.loginprofilepreferences.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.work.WorkManager
import com.bhaskar.divyamarathi.R
import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment
import com.valbeto.features.login.ui.mobile.LoginFragment
import com.valbeto.features.login.ui.otp.OtpVerificationFragment
import com.valbeto.features.login.ui.profile.UserProfileFragment
import com.valbeto.features.profile.ui.profile.ProfileFragment
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.runFollowingLinks
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import app.database.TestDatabases
import kotlinx.coroutines.runBlocking
import java.time.Duration
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The login flow controller, as the profile tab's login button opens it: login by number and OTP, then the
 * profile form for a new user or, for one who has a profile, the sign-in preference sync and the category
 * preferences, then back to the tab
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowControllerFragmentTest {
    @get:Rule
    // A device with an Android id, as the login sends it
    val running = RunningApp { LocationScreens.device() }

    /** Logs in from the profile tab with the OTP the server sent; [known] names the number's user the server already has */
    private fun logInFromTheProfileTab(known: String? = null): ActivityController<MainActivity> {
        val controller = openTheOtpScreen()
        val activity = controller.get()
        // The OTP map holds exactly one entry here: the number and the code just sent. single
        // throws if the map is empty or holds more than one.
        val (number, otp) = running.server.state.otps.entries.single().toPair()
        if (known != null) {
            // Registering the number's user after the OTP request but before verification makes
            // the login land on an existing account with a name and city 302.
            val user = running.server.state.newUser(null)
            user.store["name"] = JsonPrimitive(known)
            user.store["cities"] = JsonArray(listOf(JsonPrimitive(302)))
            running.server.state.mobileUsers[number] = user.uid
        }
        val otpScreen = activity.shownFragment<OtpVerificationFragment>()!!.requireView()
        otpScreen.findViewById<EditText>(R.id.otp_view).setText(otp)
        otpScreen.findViewById<View>(R.id.button2).performClick()
        return controller
    }

    /** Asks for an OTP for a number from the profile tab's login button, and waits for the OTP screen */
    private fun openTheOtpScreen(): ActivityController<MainActivity> {
        val controller = launchMainActivity().awaitHome()
        val activity = controller.get()
        activity.findViewById<View>(R.id.navigation_profile).performClick()
        // The login button is looked up only once the profile tab's fragment has a view that
        // contains it.
        runUntil { activity.shownFragment<ProfileFragment>()?.view?.findViewById<View>(R.id.btn_login) != null }
        activity.shownFragment<ProfileFragment>()!!.requireView().findViewById<View>(R.id.btn_login).performClick()
        controller.runFollowingLinks { activity.shownFragment<LoginFragment>()?.view != null }

        val login = activity.shownFragment<LoginFragment>()!!.requireView()
        login.findViewById<EditText>(R.id.edit_text1).setText("9876543210")
        // The test waits until the send button turns enabled after the number is typed, and only
        // then clicks it.
        runUntil { login.findViewById<View>(R.id.button1).isEnabled }
        login.findViewById<View>(R.id.button1).performClick()
        // Both the screen and the server's record of an OTP are awaited, because the caller reads
        // the OTP from the server right after this returns.
        runUntil { activity.shownFragment<OtpVerificationFragment>()?.view != null && running.server.state.otps.isNotEmpty() }
        return controller
    }

    @Test
    fun aNewUserIsLedFromLoginToTheProfileFormAndThenToTheCategoryPreferences() {
        val controller = logInFromTheProfileTab()
        controller.runFollowingLinks { controller.get().shownFragment<UserProfileFragment>()?.view != null }
        // When the profile form appears, the login preference must already mark the user as logged
        // in.
        assertTrue(running.app.getCoreComponent().provideLoginSharedPreference().isLoggedInPref)
        controller.get().shownFragment<UserProfileFragment>()!!.requireView().findViewById<View>(R.id.skip_button).performClick()
        controller.runFollowingLinks { controller.get().shownFragment<CategoryPreferenceFragment>()?.view != null }
    }

    @Test
    fun aUserWithAProfileGoesOnToTheCategoryPreferencesHasTheReferralCheckedAndReturnsToTheTabLoggedIn() {
        // A referral link is stored before login, and the test then expects exactly one unique
        // referral validation work entry after sign-in.
        running.app.getCoreComponent().onBoardingSharedPreferences().branchReferralLink = "https://dbapp.link/r/ANKIT24"
        val controller = logInFromTheProfileTab(known = "Asha")
        val activity = controller.get()
        controller.runFollowingLinks { activity.shownFragment<CategoryPreferenceFragment>()?.view != null }
        val validation = WorkManager.getInstance(running.app)
            .getWorkInfosForUniqueWork("features.rewardsreferral.work.ReferralRewardsValidationWorker").get()
        assertEquals(1, validation.size)
        // The sign-in preference sync stored the city the user chose on their last device
        assertEquals(listOf(302L), runBlocking { TestDatabases.module().cityDataDao().getSelectedIds() })

        activity.shownFragment<CategoryPreferenceFragment>()!!.requireView().findViewById<View>(R.id.close_icon).performClick()
        // Closing the category preferences returns to the profile tab. Its name view is awaited
        // before its text is compared with the known user's name.
        controller.runFollowingLinks { activity.shownFragment<ProfileFragment>()?.view?.findViewById<TextView>(R.id.name_text_view) != null }
        assertEquals("Asha", activity.shownFragment<ProfileFragment>()!!.requireView().findViewById<TextView>(R.id.name_text_view).text.toString())
    }

    @Test
    fun theResendCountdownShowsItsSecondsInTwoDigitsToTheEnd() {
        val activity = openTheOtpScreen().get()
        val resend = activity.shownFragment<OtpVerificationFragment>()!!.requireView().findViewById<TextView>(R.id.text_view12)
        // Advances the main looper's clock sixty times by one second, reading the resend label
        // after each step.
        val shown = (1..60).map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            resend.text.toString()
        }
        // Two-digit seconds mean that with five seconds left, the label reads the prefix followed
        // by a space and (00:05), not (00:5). After the sixtieth second only the plain label is
        // expected.
        assertTrue(shown.toString(), " (00:05)" in shown.map { it.removePrefix("Resend OTP") })
        assertEquals("Resend OTP", shown.last())
    }
}
