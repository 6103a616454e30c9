/*
 * Opens a hyperlink of each target type from a bare Robolectric activity and reads back the intent
 * it started through the activity's shadow. Both web targets become internal app links that carry
 * the percent-encoded URL as a query argument. A PDF becomes a plain view intent with no fixed
 * package. A native link resolves to the app's link-handling activity only for the app's own site.
 * An unknown target starts nothing.
 */
package app.deeplink6

import android.app.Activity
import android.content.Intent
import app.deeplink6.HyperlinkOpener.Hyperlink
import com.valbeto.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each target type of a hyperlink opens it its own way. */
@RunWith(RobolectricTestRunner::class)
class HyperlinkOpenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).create().get()

    /**
     * Returns the next started intent, or null when open started none. Each read consumes one
     * recorded intent, so checks stay in step with calls.
     */
    private fun open(url: String, target: Hyperlink.Target): Intent? {
        HyperlinkOpener.open(activity, Hyperlink(url, target), "article")
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachTargetOpensItsWay() {
        val url = "https://news.example/poll?id=3"
        val internal = open(url, Hyperlink.Target.APP_INTERNAL_WEB_VIEW)!!
        assertEquals("com.valbeto.action.INTERNAL_DEEP_LINK", internal.action)
        // The whole article URL is percent-encoded, so its own query survives as a single
        // argument. The source comes from the third argument of open, and the remaining parameters
        // take their defaults.
        assertEquals("dbapp://web/full/?url=https%3A%2F%2Fnews.example%2Fpoll%3Fid%3D3&source=article&showActionBar=false&displayName=", internal.dataString)
        assertTrue(internal.getBooleanExtra("extra_via_internal_link_handler", false))
        assertTrue(open(url, Hyperlink.Target.APP_WEB)!!.dataString!!.startsWith("dbapp://web/customtab/?url="))
        val pdf = open("https://news.example/a.pdf", Hyperlink.Target.PDF)!!
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals(null, pdf.`package`)
        // a native link of the app's site opens in the app's link resolver, one that no screen of the app takes in a custom tab
        val native = open("https://news.example/x", Hyperlink.Target.APP_NATIVE)!!
        assertEquals(NotificationActivity::class.java.name, native.resolveActivity(activity.packageManager).className)
        assertTrue(open("https://site.example/x", Hyperlink.Target.APP_NATIVE)!!.dataString!!.startsWith("dbapp://web/customtab/"))
        assertNull(open(url, Hyperlink.Target.UNKNOWN))
    }

    @Test
    fun aPdfThatNoInstalledAppViewsOpensNothing() {
        // With activity checking on, starting an intent that no activity resolves fails in the
        // shadow package manager. The PDF intent therefore has no taker and no started activity is
        // recorded.
        shadowOf(activity.application).checkActivities(true)
        assertNull(open("https://site.example/a.pdf", Hyperlink.Target.PDF))
    }
}
