package app.userconfig2

import android.os.Looper
import app.di4.NetworkGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class UserConfigProviderImplTest {
    private val server = ApiServer()

    @After
    fun stop() = server.stop()

    /** Lets the preference listeners run (they are called on the main thread) until the condition holds */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!condition()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFetchedConfigIsStoredAndAppliesToTheCallsOnceActivated() {
        val graph = NetworkGraph(server.start())
        val provider = graph.userConfigProvider
        runBlocking { provider.refresh(0, true) {} }
        // The fetch saves the tweaks, then the headers, then the flags: activating before the last
        // save would leave the headers saved after it inactive
        waitUntil { graph.configLocalDataSource.getFlags().orEmpty().isNotEmpty() }
        assertEquals(listOf("srvFeedVariant", "hybPaywallVariant"), graph.configLocalDataSource.getTweaks()!!.map { it.name })
        // fetched and stored, but not yet active
        assertTrue(provider.getTweaks().isEmpty())
        assertNull(graph.call("api/2.0/feed/home").request.header("x-feed-layout"))

        runBlocking { provider.activate() }
        waitUntil { provider.getTweaks().size == 2 && provider.getHeaders().size == 1 }
        val feedCall = graph.call("api/2.0/feed/home")
        assertEquals("classic", feedCall.request.header("srvFeedVariant"))
        assertEquals("soft", feedCall.request.header("hybPaywallVariant"))
        assertEquals("cards", feedCall.request.header("x-feed-layout"))
        // a server header goes only to the APIs it names
        assertNull(graph.call("api/1.0/user/prefs/config").request.header("x-feed-layout"))
    }
}
