/*
 * Checks BranchSdkHelper under Robolectric. One test starts a session from an activity opened by a
 * link, and the result comes back through the callback. The other tests the host check and the
 * session key as plain helpers on fixed inputs. The session test drives the main looper itself
 * until the callback fills outcome or the deadline passes.
 */
package app.deeplink

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.branch.referral.BranchError
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class BranchSdkHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** With no network, Branch's session start ends in an error handed to the caller, and the app goes on. */
    @Test
    fun sessionStartWithoutNetworkFailsQuietly() {
        val activity = Robolectric.buildActivity(Activity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://newsapp.app.link/abc"))).setup().get()
        // Stays null until the callback runs. The pair keeps both callback arguments, so the error
        // half can be checked after the wait.
        var outcome: Pair<JSONObject?, BranchError?>? = null
        BranchSdkHelper().initSession(WeakReference(activity), app, activity.intent, false) { params, error ->
            outcome = params to error
        }
        // Polls for up to 30 seconds. Each round runs queued main-looper work, where the callback
        // can land, then sleeps 50 ms so work on other threads can progress.
        val end = System.currentTimeMillis() + 30_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertNotNull("the session callback never came", outcome)
        assertNotNull(outcome!!.second)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun branchHostsAndSessionKey() {
        val helper = BranchSdkHelper()
        assertTrue(helper.isBranchHost(app, Uri.parse("https://newsapp-alternate.test-app.link/x")))
        // the authority is compared whole, so a port or another host doesn't count
        assertFalse(helper.isBranchHost(app, Uri.parse("https://newsapp.app.link:8443/x")))
        assertFalse(helper.isBranchHost(app, Uri.parse("https://news.example/x")))
        val params = JSONObject().put("~channel", "wa").put("~id", "9").put("+clicked_branch_link", true)
            .put("db_metadata", "newsapp://referral/abc")
        // The key has six colon-separated slots. For these params it reads wa, an empty slot, 9,
        // false, true, true. A null object still yields six slots, with null in the first five and
        // false in the last.
        assertEquals("wa::9:false:true:true", BranchSdkHelper.buildSessionKey(params))
        assertEquals("null:null:null:null:null:false", BranchSdkHelper.buildSessionKey(null))
    }
}
