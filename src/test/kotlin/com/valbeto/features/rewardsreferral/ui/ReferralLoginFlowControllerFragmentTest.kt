package com.valbeto.features.rewardsreferral.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import com.bhaskar.divyamarathi.R
import com.valbeto.features.categorypreference.ui.CategoryPreferenceFragment
import com.valbeto.features.login.ui.mobile.LoginFragment
import com.valbeto.features.login.ui.otp.OtpVerificationFragment
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.awaitHome
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runFollowingLinks
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import com.valbeto.ui.MainActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The referral login controller from its link: the stored invite link is validated for a signed-in reader, and by the controller after the login of a signed-out one */
@RunWith(RobolectricTestRunner::class)
class ReferralLoginFlowControllerFragmentTest {
    @get:Rule
    // A device with an Android id, as the login sends it
    val running = RunningApp { LocationScreens.device() }

    private val core get() = running.app.getCoreComponent()

    /** The app with [link] stored as the install's invite, the controller opened; [signedIn] as the reader is */
    private fun openController(link: String, signedIn: Boolean): ActivityController<MainActivity> {
        core.onBoardingSharedPreferences().branchReferralLink = link
        core.provideLoginSharedPreference().isLoggedInPref = signedIn
        val controller = launchMainActivity().awaitHome()
        while (shadowOf(running.app).nextStartedActivity != null) Unit
        return controller.openLink("dbapp://referral/logincontroller/?source=Referral%20Bottomsheet")
    }

    @Test
    fun aSignedInReadersValidInviteIsClaimedAndItsRewardOpened() {
        openController("https://dbapp.link/r/ANKIT24", signedIn = true)
        val started = mutableListOf<Intent>()
        runUntil { started += generateSequence { shadowOf(running.app).nextStartedActivity }; started.isNotEmpty() }
        // The reward's action opens: the app's link, in a custom tab, as no screen of the app takes it
        val action = started.single()
        assertEquals(true, action.getBooleanExtra("extra_via_internal_link_handler", false))
        assertEquals("dbapp://rewards/scratchcard", action.data!!.getQueryParameter("url"))
        val user = running.server.state.user(core.provideAuthUidProvider().getUid())!!
        assertEquals(JsonArray(listOf(JsonPrimitive("https://dbapp.link/r/ANKIT24"))), user.store["referralClaims"])
    }

    @Test
    fun aRefusedInviteShowsTheServersMessageAndClosesTheFlow() {
        val controller = openController("https://dbapp.link/r/UNKNOWN", signedIn = true)
        controller.runFollowingLinks { ShadowToast.getTextOfLatestToast() == "This referral link is not valid" }
        controller.runFollowingLinks { controller.get().navController.currentDestination?.id == R.id.news_feed_dest }
    }

    @Test
    fun aSignedOutReaderLogsInWithTheInvitesMessageAndThenHasTheInviteClaimedAndItsRewardOpened() {
        val controller = openController("https://dbapp.link/r/ANKIT24", signedIn = false)
        val activity = controller.get()
        controller.runFollowingLinks { activity.shownFragment<LoginFragment>()?.view != null }
        val login = activity.shownFragment<LoginFragment>()!!.requireView()
        assertEquals(running.app.getString(R.string.referral_login_msg), login.findViewById<TextView>(R.id.text_view11).text.toString())
        login.findViewById<EditText>(R.id.edit_text1).setText("9876543210")
        runUntil { login.findViewById<View>(R.id.button1).isEnabled }
        login.findViewById<View>(R.id.button1).performClick()
        runUntil { activity.shownFragment<OtpVerificationFragment>()?.view != null && running.server.state.otps.isNotEmpty() }
        // The number belongs to a reader with a profile, who goes on to the category preferences
        val (number, otp) = running.server.state.otps.entries.single().toPair()
        val asha = running.server.state.newUser(null).apply { store["name"] = JsonPrimitive("Asha") }
        running.server.state.mobileUsers[number] = asha.uid
        val otpScreen = activity.shownFragment<OtpVerificationFragment>()!!.requireView()
        otpScreen.findViewById<EditText>(R.id.otp_view).setText(otp)
        otpScreen.findViewById<View>(R.id.button2).performClick()
        controller.runFollowingLinks { activity.shownFragment<CategoryPreferenceFragment>()?.view != null }
        activity.shownFragment<CategoryPreferenceFragment>()!!.requireView().findViewById<View>(R.id.close_icon).performClick()

        // Back on the controller, the stored invite is claimed for the new session and the reward's action opens,
        // in a custom tab, as no screen of the app takes it
        val started = mutableListOf<Intent>()
        controller.runFollowingLinks(started) { started.isNotEmpty() }
        assertEquals("dbapp://rewards/scratchcard", started.single().dataString)
        assertTrue(started.single().hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(JsonArray(listOf(JsonPrimitive("https://dbapp.link/r/ANKIT24"))), asha.store["referralClaims"])
    }
}
