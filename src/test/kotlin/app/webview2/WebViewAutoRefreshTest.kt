/*
 * Runs the whole app against the test server and opens the full web view link for a help page. The
 * activity is then sent to the background and brought back, and exactly one reload of the web view
 * is expected. The pause mark is written into the screen's lifecycle observer by reflection, so no
 * real minutes pass.
 */
package app.webview2

import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.LifecycleRegistry
import com.bhaskar.divyamarathi.R
import com.valbeto.launcher.RunningApp
import com.valbeto.launcher.launchMainActivity
import com.valbeto.launcher.openLink
import com.valbeto.launcher.runUntil
import com.valbeto.launcher.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import kotlin.time.Duration.Companion.minutes
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/** The in-app web page in the running app, back from the background */
@RunWith(RobolectricTestRunner::class)
class WebViewAutoRefreshTest {
    @get:Rule
    val running = RunningApp()

    @Test
    fun aPageBackFromMoreThanFiveMinutesInTheBackgroundLoadsAgain() {
        val page = System.getProperty(ApiServer.BASE_URL_PROPERTY) + "help"
        val controller = launchMainActivity().openLink("dbapp://web/full/?url=${Uri.encode(page)}&source=Profile&showActionBar=true&displayName=Help")
        // The fragment's view must exist before the web view is looked up in it.
        runUntil { controller.get().shownFragment<WebViewFragment>()?.view != null }
        val fragment = controller.get().shownFragment<WebViewFragment>()!!
        val webView = fragment.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)

        controller.pause().stop()
        // The screen marks its pause on Kotlin's monotonic clock (System.nanoTime), which Robolectric's clock
        // doesn't move: the mark is set six minutes back, as that long in the background leaves it
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(fragment.viewLifecycleOwner.lifecycle) as Iterable<*>
        // The auto-refresh handler is picked from the view lifecycle's observers by its class
        // name; single fails if there is none, or more than one.
        val handler = observers.map { (it as Map.Entry<*, *>).key!! }.single { it.javaClass.simpleName == "WebViewAutoRefreshHandler" }
        val sixMinutesAgo: TimeMark = TimeSource.Monotonic.markNow() - 6.minutes
        // The field is set after stop has run, so it replaces the mark written on pausing.
        handler.javaClass.getDeclaredField("pauseTimestamp").apply { isAccessible = true }.set(handler, sixMinutesAgo)
        controller.restart().resume()
        // Six minutes is past the five in the test's name, so one reload is awaited.
        runUntil { shadowOf(webView).reloadInvocations == 1 }
    }
}
