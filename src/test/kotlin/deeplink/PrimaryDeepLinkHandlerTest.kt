package deeplink

import android.net.Uri
import app.core.LocalUriDeepLinkHandler
import app.core.WebUrlDeepLinkProcessor
import app.date.DateFormatter
import app.datasource.DeepLinkResolutionRemoteDataSource
import app.deeplink2.ShareUrlApi
import app.deeplink3.DeepLinkServiceHolder
import app.deeplink6.Openable
import app.di4.NetworkGraph
import branchlink.BranchDeepLinkProcessor
import deeplink.intent.DeepLinkDataToIntentResolver
import intentdata.IntentDataDeepLinkProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import processors.ImplicitDeepLinkProcessor
import server.ApiServer

/**
 * An incoming link (Branch params, notification JSON, the site's web URL, an old newsapp:// link)
 * becomes the Openable of its screen through the app's handler chain; what can't be read opens
 * the news feed.
 */
@RunWith(RobolectricTestRunner::class)
class PrimaryDeepLinkHandlerTest {
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    private fun root(): RootDeepLinkHandler {
        val api = NetworkGraph(server.start()).retrofit.create(ShareUrlApi::class.java)
        val primary = PrimaryDeepLinkHandler(
            ImplicitDeepLinkProcessor(),
            WebUrlDeepLinkProcessor(DeepLinkServiceHolder(DeepLinkResolutionRemoteDataSource(api))),
            LocalUriDeepLinkHandler(),
            DeepLinkDataToIntentResolver(DateFormatter(Dispatchers.Default)),
            BranchDeepLinkProcessor(),
            IntentDataDeepLinkProcessor(),
        )
        return RootDeepLinkHandler(primary, DefaultDeepLinkHandler())
    }

    private fun open(uri: String, json: JSONObject? = null): String =
        (runBlocking { root().process(Uri.parse(uri), json) } as Openable.DeepLinkOpenable).deepLink

    private val detail = """{"link":{"uri":"bhaskar://news/detail/","data":{"storyId":"881","catId":"4","title":"Rain"}}}"""

    @Test
    fun eachKindOfLinkOpensItsScreen() {
        // Branch's referring params carry the link as db_metadata
        val branch = open("dbbranch://branchauthority", JSONObject().put("db_metadata", detail))
        assertTrue(branch, branch.startsWith("dbapp://newsfeed/detail/881?catId=4"))
        assertTrue(branch, branch.contains("&title=Rain") && branch.contains("&source=External%20Link"))
        // a notification's JSON, with the source and sub source of its intent
        val push = open("dbintent://intentauthority?source=push&subSource=breaking", JSONObject(detail))
        assertTrue(push, push.contains("&source=push&subSource=breaking"))
        // the site's story page, resolved by the server
        val web = open("https://news.example/national/rain-in-the-city-881.html")
        assertTrue(web, web.startsWith("dbapp://newsfeed/detail/881?"))
        // the site's link that names its screen by path
        assertEquals("dbapp://profile/feedbacks/?source=External%20Link", open("https://news.example/localuri/profile-feedback"))
        // an old newsapp:// link is ported to the app's own scheme
        assertEquals("dbapp://newsfeed/", open("newsapp://newsfeed/").substringBefore('?'))
    }

    @Test
    fun whatCantBeReadOpensTheNewsFeed() {
        val feed = "dbapp://newsfeed/?source=defaultdeeplinkhandler&landingCatId=&externalDeeplink="
        assertEquals(feed, open("dbbranch://branchauthority", JSONObject()))
        assertEquals(feed, open("mailto:someone@site.example"))
        // a link without a scheme
        assertEquals(feed, open("newsfeed/detail/881"))
        // a link kind the app doesn't know
        assertEquals(feed, open("dbintent://intentauthority", JSONObject("""{"link":{"uri":"bhaskar://no/such/","data":{}}}""")))
        // a site page that isn't a story opens in a custom tab
        assertTrue(open("https://news.example/about-us").startsWith("dbapp://web/customtab/?url=https"))
    }
}
