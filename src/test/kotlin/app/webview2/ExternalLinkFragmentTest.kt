/*
 * Opens web deep links over the app's nav graph, inflated into a bare activity, and checks the
 * intent each link starts outside the app. A custom-tab link starts an intent for the decoded URL
 * that carries a custom tabs session extra. A PDF link starts a view intent for its URL. Each call
 * builds a fresh activity and nav host, with an empty fragment destination as the start screen.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.test.core.app.ApplicationProvider
import com.valbeto.DBApplication
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavInflater
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.valbeto.features.locationselection.ui.LocationScreens.Companion.CALLER
import com.bhaskar.divyamarathi.R
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web links that open outside the app, through the app's nav graph */
@RunWith(RobolectricTestRunner::class)
class ExternalLinkFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * The URL has a query of its own, so it is encoded before it goes into the link's url
     * parameter.
     */
    private val url = "https://www.newsportal.example/terms?v=2"

    /** The link opened over a screen of the app's nav graph; this screen is left as the current one */
    private fun open(link: String): Intent {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        // The inflated graph gets an extra empty fragment destination with id CALLER as its start,
        // so the controller has a screen to stay on.
        nav.graph = NavInflater(activity, nav.navigatorProvider).inflate(R.xml.nav_graph).apply {
            addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
                id = CALLER
                setClassName(Fragment::class.java.name)
            })
            setStartDestination(CALLER)
        }
        nav.navigate(Uri.parse(link))
        // Idling the main looper lets the navigation work it has posted run before the checks.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(CALLER, nav.currentDestination?.id)
        // nextStartedActivity takes the intent off the application's started list, so each call
        // reads only the intent its own link started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aCustomTabLinkOpensACustomTabAndAPdfLinkAViewer() {
        val tab = open("dbapp://web/customtab/?url=${Uri.encode(url)}&source=Settings")
        assertEquals(url, tab.dataString)
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))

        // Here the url parameter comes after source, so the link is not read by parameter order.
        // The extra "&f=a.pdf" stays in the decoded URL.
        val pdf = open("dbapp://web/pdf/?source=Settings&url=${Uri.encode("$url&f=a.pdf")}")
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("$url&f=a.pdf", pdf.dataString)
    }
}
