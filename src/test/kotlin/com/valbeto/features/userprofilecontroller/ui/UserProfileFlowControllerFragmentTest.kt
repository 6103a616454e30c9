/*
 * Drives the app under Robolectric through the user-profile controller's deep link. openController
 * launches the main activity, waits for home, opens the link and follows the links the app starts
 * until the login fragment has a view. The first test checks that the login screen shows the
 * link's decoded loginMessage, submits a mobile number, types the OTP that the running rule's
 * server recorded and waits for the profile form. The second test taps skip and waits for the news
 * feed destination. The server's OTP map is shared state between the app and the assertions, so
 * the code is read only after the login request has reached it.
 */
package com.valbeto.features.userprofilecontroller.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bhaskar.divyamarathi.R
import com.valbeto.features.login.ui.mobile.LoginFragment
import com.valbeto.features.login.ui.otp.OtpVerificationFragment
import com.valbeto.features.login.ui.profile.UserProfileFragment
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runFollowingLinks
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The user-profile flow controller from its link: a signed-out reader logs in with the link's message, then edits the profile */
@RunWith(RobolectricTestRunner::class)
class UserProfileFlowControllerFragmentTest {
    @get:Rule
    // A device with an Android id, as the login sends it
    val running = RunningApp { LocationScreens.device() }

    private fun openController(): ActivityController<MainActivity> {
        val controller = launchMainActivity().awaitHome()
        // The loginMessage is URL-encoded, and each %20 decodes to a space, so the first test
        // expects the plain text "Log in to complete your profile".
        controller.openLink("dbapp://userprofile/controller/?source=Push&loginMessage=Log%20in%20to%20complete%20your%20profile")
        // The wait ends only once the login fragment has a view, so the callers' requireView on it
        // cannot fail.
        controller.runFollowingLinks { controller.get().shownFragment<LoginFragment>()?.view != null }
        return controller
    }

    @Test
    fun aSignedOutReaderLogsInWithTheLinksMessageAndThenSeesTheProfileForm() {
        val controller = openController()
        val activity = controller.get()
        val login = activity.shownFragment<LoginFragment>()!!.requireView()
        assertEquals("Log in to complete your profile", login.findViewById<TextView>(R.id.text_view11).text.toString())
        login.findViewById<EditText>(R.id.edit_text1).setText("9876543210")
        // Waiting here lets the number's validation enable the button before the click is made.
        runUntil { login.findViewById<View>(R.id.button1).isEnabled }
        login.findViewById<View>(R.id.button1).performClick()
        // Both conditions are needed: the OTP screen can show before the server has stored a code,
        // and single() below throws unless exactly one code was issued.
        runUntil { activity.shownFragment<OtpVerificationFragment>()?.view != null && running.server.state.otps.isNotEmpty() }
        val otpScreen = activity.shownFragment<OtpVerificationFragment>()!!.requireView()
        otpScreen.findViewById<EditText>(R.id.otp_view).setText(running.server.state.otps.values.single())
        otpScreen.findViewById<View>(R.id.button2).performClick()
        // Following links is needed here as well, since the profile form is reached only after the
        // verified login hands back to the controller.
        controller.runFollowingLinks { activity.shownFragment<UserProfileFragment>()?.view != null }
    }

    @Test
    fun skippingTheLoginClosesTheFlow() {
        val controller = openController()
        controller.get().shownFragment<LoginFragment>()!!.requireView().findViewById<View>(R.id.skip_text_view).performClick()
        // Ending on news_feed_dest shows that skipping left the whole flow, not just the login
        // screen.
        controller.runFollowingLinks { controller.get().navController.currentDestination?.id == R.id.news_feed_dest }
    }
}
