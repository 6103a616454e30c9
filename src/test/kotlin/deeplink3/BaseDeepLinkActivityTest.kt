/*
 * Defines LinkActivity, a BaseDeepLinkActivity whose initContent wires the handler chain, the
 * Branch helper, the dispatcher and the view-model factory. The test then drives it through
 * Robolectric. Robolectric builds the activity itself, so LinkActivity gets the server through a
 * companion field that the test sets when it is constructed. opened() creates and starts the
 * activity, then pumps the main looper until the activity starts another one. It checks that the
 * activity is finishing and returns the started intent's data. The cases cover a push JSON extra,
 * an older custom URI that wraps a web URL, and a URL-as-parameter link, plus the news-feed
 * fallback.
 */
package deeplink3

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.LocalUriDeepLinkHandler
import app.core.WebUrlDeepLinkProcessor
import app.date.DateFormatter
import app.datasource.DeepLinkResolutionRemoteDataSource
import app.deeplink.BranchSdkHelper
import app.deeplink2.ShareUrlApi
import app.deeplink3.DeepLinkServiceHolder
import app.di4.NetworkGraph
import app.di3.ReferringParamsLogger
import branchlink.BranchDeepLinkProcessor
import deeplink.DefaultDeepLinkHandler
import deeplink.PrimaryDeepLinkHandler
import deeplink.RootDeepLinkHandler
import deeplink.intent.DeepLinkDataToIntentResolver
import deeplink2.OnboardUseCase
import deeplink2.ResolveDeepLinkUseCase
import intentdata.IntentDataDeepLinkProcessor
import kotlinx.coroutines.Dispatchers
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import processors.ImplicitDeepLinkProcessor
import server.ApiServer

/** An activity over BaseDeepLinkActivity, wired as NotificationActivity wires its graph. */
class LinkActivity : BaseDeepLinkActivity() {
    /**
     * Assigns the members BaseDeepLinkActivity relies on; `server!!` throws if the test has not
     * set the companion field yet.
     */
    override fun initContent() {
        val api = NetworkGraph(server!!.start()).retrofit.create(ShareUrlApi::class.java)
        // PrimaryDeepLinkHandler tries the processors, and DefaultDeepLinkHandler supplies the
        // news-feed link when none of them resolves the input.
        rootDeepLinkHandler = RootDeepLinkHandler(PrimaryDeepLinkHandler(ImplicitDeepLinkProcessor(),
            WebUrlDeepLinkProcessor(DeepLinkServiceHolder(DeepLinkResolutionRemoteDataSource(api))), LocalUriDeepLinkHandler(),
            DeepLinkDataToIntentResolver(DateFormatter(Dispatchers.Default)), BranchDeepLinkProcessor(), IntentDataDeepLinkProcessor()),
            DefaultDeepLinkHandler())
        branchSdkManager = BranchSdkHelper()
        coroutineDispatcher = Dispatchers.IO
        // A one-initializer factory, so the activity's view model is always this
        // DeepLinkResolveViewModel built from these use cases.
        viewModelFactory = viewModelFactory {
            initializer {
                // The dagger.Lazy lambda defers creating UserPreferences until the data source
                // first calls get().
                DeepLinkResolveViewModel(ResolveDeepLinkUseCase(Dispatchers.Default),
                    OnboardUseCase(OnboardLocalDataSource(dagger.Lazy { UserPreferences(application) }, Dispatchers.IO), Dispatchers.Default),
                    ReferringParamsLogger())
            }
        }
    }

    /**
     * Returns the launching intent unchanged, so its data and extras such as "db_metadata" reach
     * the handlers.
     */
    override fun extractDeepLinkIntent(intent: Intent?): Intent? = intent

    companion object {
        /**
         * Static, so the test can set it before Robolectric instantiates the activity.
         */
        var server: ApiServer? = null
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseDeepLinkActivityTest {
    /**
     * Assigned during construction, which always comes before any test method builds the activity.
     */
    private val server = ApiServer().also { LinkActivity.server = it }

    @After
    fun stop() = server.stop()

    /** Starts the activity with the intent and returns the link of the screen it opens. */
    private fun opened(intent: Intent): String {
        // created and started, as far as a trampoline activity gets before it finishes
        val controller = Robolectric.buildActivity(LinkActivity::class.java, intent).create().start()
        val activity = controller.get()
        try {
            // A 20-second deadline: resolution runs on background dispatchers, so the main looper
            // has to be idled again and again.
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                // nextStartedActivity removes the intent it returns; the first one seen is the
                // activity's answer.
                shadowOf(activity).nextStartedActivity?.let {
                    assertTrue(activity.isFinishing)
                    // `!!` fails the test if the started intent has no data URI.
                    return it.dataString!!
                }
                // Gives background coroutines time to post back to the main looper between idles.
                Thread.sleep(20)
            }
            error("nothing opened")
        } finally {
            // Runs on every return and on failure, so no activity is left alive between cases.
            controller.stop().destroy()
        }
    }

    /**
     * A null uri yields a VIEW intent with no data, which is the "no link" case.
     */
    private fun link(uri: String?) = Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse))

    @Test
    fun eachIncomingLinkOpensItsScreen() {
        val json = """{"link":{"uri":"bhaskar://news/detail/","data":{"storyId":"881"}}}"""
        // The JSON travels only as an extra, so the link has to come from "db_metadata" and not
        // from the intent's data.
        val push = link(null).putExtra("db_metadata", json).putExtra("source", "push")
        assertTrue(opened(push).startsWith("dbapp://newsfeed/detail/881?"))
        // the site's web URL after the previous edition's custom URI
        assertTrue(opened(link("dbnewsapp://open/https://news.example/india/rain-881.html")).startsWith("dbapp://newsfeed/detail/881?"))
        // a "url as parameter" link that no screen of the app handles opens in a custom tab
        assertTrue(opened(link("dbnews://openurl?url=https%3A%2F%2Fsite.example%2Fa")).startsWith("dbapp://web/customtab/?url=https%3A%2F%2Fsite.example%2Fa"))
    }

    @Test
    fun nothingOrAMalformedLinkOpensTheNewsFeed() {
        val feed = "dbapp://newsfeed/?source=defaultdeeplinkhandler&landingCatId=&externalDeeplink="
        assertEquals(feed, opened(link(null)))
        // An unparseable extra falls through to the same news-feed link as no link at all.
        assertEquals(feed, opened(link(null).putExtra("db_metadata", "{not json")))
        // a Branch link whose params can't be had (no network here)
        assertEquals(feed, opened(link("https://newsapp.app.link/abc")))
    }
}
