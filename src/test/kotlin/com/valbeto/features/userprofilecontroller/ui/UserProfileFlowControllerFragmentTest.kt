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
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user-profile flow controller from its link: a signed-out reader logs in with the link's message, then edits the profile */
@RunWith(RobolectricTestRunner::class)
class UserProfileFlowControllerFragmentTest {
    @get:Rule
    // A device with an Android id, as the login sends it
    val running = RunningApp { LocationScreens.device() }

    private fun openController(): MainActivity {
        val controller = launchMainActivity().awaitHome()
        controller.openLink("dbapp://userprofile/controller/?source=Push&loginMessage=Log%20in%20to%20complete%20your%20profile")
        val activity = controller.get()
        runUntil { activity.shownFragment<LoginFragment>()?.view != null }
        return activity
    }

    @Test
    fun aSignedOutReaderLogsInWithTheLinksMessageAndThenSeesTheProfileForm() {
        val activity = openController()
        val login = activity.shownFragment<LoginFragment>()!!.requireView()
        assertEquals("Log in to complete your profile", login.findViewById<TextView>(R.id.text_view11).text.toString())
        login.findViewById<EditText>(R.id.edit_text1).setText("9876543210")
        runUntil { login.findViewById<View>(R.id.button1).isEnabled }
        login.findViewById<View>(R.id.button1).performClick()
        runUntil { activity.shownFragment<OtpVerificationFragment>()?.view != null && running.server.state.otps.isNotEmpty() }
        val otpScreen = activity.shownFragment<OtpVerificationFragment>()!!.requireView()
        otpScreen.findViewById<EditText>(R.id.otp_view).setText(running.server.state.otps.values.single())
        otpScreen.findViewById<View>(R.id.button2).performClick()
        runUntil { activity.shownFragment<UserProfileFragment>()?.view != null }
    }

    @Test
    fun skippingTheLoginClosesTheFlow() {
        val activity = openController()
        activity.shownFragment<LoginFragment>()!!.requireView().findViewById<View>(R.id.skip_text_view).performClick()
        runUntil { activity.navController.currentDestination?.id == R.id.news_feed_dest }
    }
}
