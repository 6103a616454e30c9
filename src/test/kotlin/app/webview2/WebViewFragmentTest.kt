/*
 * Starts the test server and the app, then opens the full web view link through the location
 * screens helper. Tests drive the page's JavaScript bridge, web client, chrome client and back
 * handling. Bridge calls are checked by what they leave in the app: stored data, toasts, started
 * activities with their data and extras, log lines, the clipboard and the nav destination. The web
 * client callbacks are called by hand to move the view flipper between page and error. Night mode
 * and the test databases are reset around each test.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.database.TestDatabases
import app.webview.WebInterfaceDelegate
import com.bhaskar.divyamarathi.R
import com.valbeto.DBApplication
import com.valbeto.features.locationselection.ui.LocationScreens
import com.valbeto.launcher.resetNightMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import timber.log.Timber

/** The in-app web page, opened by its deep link through the app's nav graph */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private val page = "https://www.newsportal.example/help?lang=mr&tab=faq"

    @Before
    fun start() {
        // Night mode is reset here and again after the test, so a test that changes the theme
        // leaves nothing behind.
        resetNightMode()
        server.startForApp()
        LocationScreens.device()
        // app.onCreate runs only after the server is started and the device is set up.
        app.onCreate()
    }

    @After
    fun stop() {
        server.stop()
        TestDatabases.close()
        resetNightMode()
    }

    private fun open(): Triple<LocationScreens, WebViewFragment, WebView> {
        // The page URL has a query of its own, so it is encoded into the url parameter.
        val screens = LocationScreens("dbapp://web/full/?url=${Uri.encode(page)}&source=Profile&showActionBar=true&displayName=Help")
        // The link must land on the web view destination before the current fragment is cast to
        // WebViewFragment.
        assertEquals(R.id.webViewFragment, screens.nav.currentDestination?.id)
        val fragment = screens.current() as WebViewFragment
        return Triple(screens, fragment, fragment.requireView().findViewById(R.id.web_view))
    }

    @Test
    fun aWebLinkLoadsItsPageAndThePagesBridgeCallsReachTheApp() {
        val (screens, _, webView) = open()
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // The bridge is the object the fragment registered under the name AndroidInterface.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidInterface") as WebInterfaceDelegate

        // Stored data comes back to the page; a value-less entry removes it
        bridge.setLocalDataV2("""{"key":"lastTab","value":"faq"}""")
        // Each bridge call's effect is awaited with waitUntil rather than read right after the
        // call.
        screens.waitUntil { bridge.getLocalData("lastTab") == "faq" }
        bridge.setLocalDataV2("""{"key":"lastTab"}""")
        screens.waitUntil { bridge.getLocalData("lastTab") == null }

        bridge.showToast("Saved")
        screens.waitUntil { ShadowToast.getTextOfLatestToast() == "Saved" }

        bridge.openArticleV2("""{"storyId":"101","categoryId":"5","displayName":"Nation"}""")
        screens.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Story id 101 ends up in the detail link's path; the rest of that link's query isn't
        // checked.
        assertTrue(shadowOf(app).nextStartedActivity.data.toString().startsWith("dbapp://newsfeed/detail/101?"))

        // A copy-on-write list, so the waiting loop can read it while log calls add to it.
        val logged = java.util.concurrent.CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        Timber.plant(tree)
        // The properties are a JSON string nested in the JSON, and the awaited log line shows them
        // parsed into the map {choice=a}.
        bridge.trackMixpanelEvent("""{"event":"Web Poll Answered","properties":"{\"choice\":\"a\"}"}""")
        screens.waitUntil { logged.any { it.startsWith("Web Poll Answered {choice=a}") } }
        // Uprooting the tree keeps it from catching log lines in later tests.
        Timber.uproot(tree)

        bridge.closeScreen()
        // Closing the screen returns the nav controller to the CALLER destination.
        screens.waitUntil { screens.nav.currentDestination?.id == LocationScreens.CALLER }
    }

    @Test
    fun thePagesLinkShareAndClipboardCallsReachTheApp() {
        val (screens, _, webView) = open()
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidInterface") as WebInterfaceDelegate
        // Waits for the next started activity and takes it off the list, so each check reads only
        // the intent its own bridge call started.
        val started = { screens.waitUntil { shadowOf(app).peekNextStartedActivity() != null }; shadowOf(app).nextStartedActivity }

        bridge.openLink("""{"actionTarget":"app_internal_web_view","actionUrl":"https://www.newsportal.example/poll"}""")
        // An internal web view target opens the full web link again, with the action URL encoded
        // into url and the source kept as Profile.
        assertTrue(started().dataString!!.startsWith("dbapp://web/full/?url=https%3A%2F%2Fwww.newsportal.example%2Fpoll&source=Profile"))

        bridge.openViaDeepLinkJsonData("""{"jsonData":{"type":"newsDetail","storyId":"101"}}""")
        val json = started()
        // The jsonData object is handed on as a string extra, with webBridge as the nav source.
        assertEquals("""{"type":"newsDetail","storyId":"101"}""", json.getStringExtra("db_metadata"))
        assertEquals("webBridge", json.getStringExtra("extra_sub_internal_nav_source"))

        bridge.shareArticleV2("""{"title":"Help centre","storyUrl":"https://www.newsportal.example/help"}""")
        // Both shares start a chooser, and the generic share's text sits in the intent wrapped
        // inside it.
        assertEquals(Intent.ACTION_CHOOSER, started().action)
        bridge.genericShareV1("""{"text":"Join me on the app"}""")
        @Suppress("DEPRECATION")
        assertEquals("Join me on the app", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        bridge.writeToClipboard("https://www.newsportal.example/invite/42")
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        // The clipboard write is awaited until its first item holds the copied text.
        screens.waitUntil { clipboard.primaryClip?.getItemAt(0)?.text == "https://www.newsportal.example/invite/42" }
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryReloadsThePage() {
        val (_, fragment, webView) = open()
        // Child 0 is shown after a clean load and child 1 after the HTTP error, as the checks
        // below expect.
        val flipper = fragment.binding!!.viewFlipper
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, page, null)
        client.onPageFinished(webView, page)
        assertEquals(0, flipper.displayedChild)

        // A GET of the page itself in the main frame.
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl() = Uri.parse(page)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onPageStarted(webView, page, null)
        // The response passed is null, and the flipper is checked once the page finishes.
        client.onReceivedHttpError(webView, request, null)
        client.onPageFinished(webView, page)
        assertEquals(1, flipper.displayedChild)

        // Retry reloads the web view once, and the next clean start and finish bring child 0 back.
        fragment.requireView().findViewById<Button>(R.id.retry_button).performClick()
        assertEquals(1, shadowOf(webView).reloadInvocations)
        client.onPageStarted(webView, page, null)
        client.onPageFinished(webView, page)
        assertEquals(0, flipper.displayedChild)
    }

    @Test
    fun backStepsThroughThePagesHistoryBeforeLeavingTheScreen() {
        val (screens, _, webView) = open()
        shadowOf(webView).setCanGoBack(true)
        // While the page has history, back calls the web view's goBack and the screen stays
        // current.
        screens.activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(R.id.webViewFragment, screens.nav.currentDestination?.id)

        // With no history left, back goes on to the activity's own handling, which here closes it
        shadowOf(webView).setCanGoBack(false)
        screens.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(screens.activity.isFinishing)
    }

    @Test
    fun aPagesFileInputOpensTheSystemChooser() {
        val (_, fragment, webView) = open()
        val callback = ValueCallback<Array<Uri>> {}
        // The chrome client is expected to take the file request by returning true, start a
        // GET_CONTENT intent for a result, and keep the callback in filePathCallback.
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, callback, null))
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(fragment.requireActivity()).nextStartedActivityForResult.intent.action)
        assertEquals(callback, fragment.filePathCallback)
    }

    @Test
    fun theReadersDarkModeDarkensThePage() {
        // The dark mode preference is set to 2 before the page opens, and the page's settings are
        // then awaited until force dark is on.
        app.getCoreComponent().provideAppThemeSharedPreferences().darkMode = 2
        val (screens, _, webView) = open()
        @Suppress("DEPRECATION")
        screens.waitUntil { webView.settings.forceDark == WebSettings.FORCE_DARK_ON }
    }
}
