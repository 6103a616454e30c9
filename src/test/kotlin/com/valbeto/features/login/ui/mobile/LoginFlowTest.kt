/*
 * Runs the login nav graph in a bare AppCompatActivity, with the server recording the OTPs it
 * sends and the users it creates. Each test must call startLogin first: it starts the server,
 * gives the device an Android id and a binder for the sessions service, then starts the app before
 * building the host. Views are always looked up on the host's current primary screen, so the same
 * helper reads whichever screen navigation has reached. The tests cover number and OTP checks, the
 * resend countdown, the wrong number dialog, the login link's message and skip, and the country
 * picker.
 */
package com.valbeto.features.login.ui.mobile

import android.content.ComponentName
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import server.ApiServer
import java.time.Duration

/** Login by phone number and OTP, through the login graph's screens, against the stand-in server */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()

    @After
    fun stop() = server.stop()

    /**
     * Idles the main looper every 10 ms for up to 10 seconds. On timeout, the final assertTrue
     * fails the test rather than throwing a timeout error.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun startLogin(): NavHostFragment {
        server.startForApp()
        // A device has an Android id, and Firebase's session service answers its binding
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The service is named by class name here, and given a Messenger binder so that binding
        // and the messages sent to it succeed.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder,
        )
        app.onCreate()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The source argument becomes the start screen's arguments.
        val host = NavHostFragment.create(R.xml.nav_graph_login, bundleOf("source" to "Profile"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    /**
     * The lookup resolves against whichever screen is primary at call time. The TextView type lets
     * callers cast it to Button or EditText, or use it as it is.
     */
    private fun NavHostFragment.view(id: Int) = childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(id)

    private fun reachOtpScreen(host: NavHostFragment) {
        (host.view(R.id.edit_text1) as EditText).setText("9876543210")
        waitUntil { host.view(R.id.button1).isEnabled }
        host.view(R.id.button1).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.otp_verification_fragment_dest }
    }

    @Test
    fun aNumberIsLoggedInWithTheOtpTheServerSentAndAWrongOtpIsRefused() {
        val host = startLogin()
        val number = host.view(R.id.edit_text1) as EditText
        val getOtp = host.view(R.id.button1) as Button
        // A five-digit number leaves the button disabled. One idle is enough to see this, since
        // nothing needs to be waited on.
        number.setText("98765")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(getOtp.isEnabled)
        number.setText("9876543210")
        waitUntil { getOtp.isEnabled }
        getOtp.performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.otp_verification_fragment_dest }
        // single() fails unless exactly one code was sent. The code is read from the server's
        // side, not from the app.
        val otp = server.state.otps.values.single()

        val otpView = host.view(R.id.otp_view) as EditText
        // Picks a code that differs from the real one: 2222 if the server sent 1111, otherwise
        // 1111.
        otpView.setText(if (otp == "1111") "2222" else "1111")
        host.view(R.id.button2).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The OTP is wrong", ShadowToast.getTextOfLatestToast())
        // A refused code must not mark the user as logged in.
        assertFalse(app.getCoreComponent().getAnalytics().isLoggedInPref)

        otpView.setText(otp)
        host.view(R.id.button2).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.login_fragment_dest }
        // The number maps to exactly one server user, whose uid must be the one the app stored.
        val uid = server.state.mobileUsers.values.single()
        assertEquals(uid, app.getCoreComponent().authTokenStore().credentialsPreferences.get().uid)
        assertTrue(app.getCoreComponent().getAnalytics().isLoggedInPref)
        // The stored number carries the +91 prefix the screen started with, ahead of the ten typed
        // digits.
        assertEquals("+919876543210", app.getCoreComponent().getAnalytics().msisdn)
    }

    @Test
    fun resendWaitsForTheCountdownAndBackAsksWhetherTheNumberIsWrong() {
        val host = startLogin()
        reachOtpScreen(host)
        val resend = host.view(R.id.text_view12)
        // Still disabled after 30 s but enabled after a further 31 s, 61 s in all, so the
        // countdown ends between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(resend.isEnabled)

        // A new code goes out and the countdown starts again
        server.state.otps.clear()
        resend.performClick()
        // Waits for both the new code and the button turning off again, which shows the countdown
        // restarted.
        waitUntil { server.state.otps.isNotEmpty() && !resend.isEnabled }
        assertEquals(1, server.state.otps.size)

        // Back on the OTP screen does not leave directly; it shows a dialog naming the full
        // number.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.label_wrong_number, "+919876543210"), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.login_fragment_dest, host.navController.currentDestination?.id)
    }

    @Test
    fun theLoginDeepLinkShowsItsMessageAndASkippableLoginHandsBackItsSkip() {
        val host = startLogin()
        // The %20 escapes in the message parameter must appear as spaces in the shown text.
        host.navController.navigate(Uri.parse("dbapp://logininternal/?source=Bookmarks&skippable=true&loginMessage=Log%20in%20to%20keep%20your%20bookmarks&allowEditProfile=false"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Log in to keep your bookmarks", host.view(R.id.text_view11).text.toString())
        // The entry under the link's screen is where the skip result must land and where
        // navigation must return.
        val caller = host.navController.previousBackStackEntry!!
        val handedBack = mutableListOf<String?>()
        // observeForever records every value set on the result, not only the last one.
        caller.savedStateHandle.getLiveData<Bundle>("result").observeForever { handedBack += it?.getString("navigation_result_key") }
        host.view(R.id.skip_text_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("login_skipped", handedBack.first())
        assertEquals(caller, host.navController.currentBackStackEntry)
    }

    @Test
    fun theCountryPickerSearchesByNameAndHandsBackTheChosenCode() {
        val host = startLogin()
        host.view(R.id.text_view10).performClick()
        fun list() = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list() != null }
        val list = list()!!
        // The picker starts with five countries. The padded query " united " still narrows them to
        // three, so the surrounding spaces do not block the match.
        waitUntil { list.adapter!!.itemCount == 5 }
        val search = host.view(R.id.edit_text_search) as EditText
        search.requestFocus()
        search.setText(" united ")
        waitUntil { list.adapter!!.itemCount == 3 && list.childCount == 3 }
        // Only rows that are laid out can be searched, which is why the wait above also required
        // three children.
        val row = (0 until 3).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.textview_country_name).text == "United Kingdom (+44)" }
        row.performClick()
        // Picking a row returns to the login screen, and the country code field now shows that
        // country's code.
        waitUntil { host.navController.currentDestination?.id == R.id.login_fragment_dest && host.view(R.id.text_view10)?.text == "+44" }
    }
}
