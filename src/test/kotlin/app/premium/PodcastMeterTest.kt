/*
 * Marks podcast stories as read through MarkPodcastReadUseCase against a local ApiServer. It
 * checks how the lock type and prompt change as the free meter runs out. Subscription data is
 * cleared first, so the user is treated as a non-member.
 */
package app.premium

import androidx.test.core.app.ApplicationProvider
import app.network.result.Result
import app.subscription.VideoSubscriptionStatusData
import com.valbeto.DBApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** The podcast paywall's check: anyone not a member hears the month's free podcasts, and the next one is locked */
@RunWith(RobolectricTestRunner::class)
class PodcastMeterTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var graph: SubscriptionGraph

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        graph = SubscriptionGraph(app)
        runBlocking(Dispatchers.IO) { graph.localDataSource.clearAllSubscriptionData() }
    }

    @After
    fun stop() = server.stop()

    /**
     * The use case wraps the repository's Result in its own Result.Success. Both casts fail the
     * test if either layer is not a success.
     */
    private fun markRead(storyId: String): VideoSubscriptionStatusData = runBlocking {
        val result = MarkPodcastReadUseCase(graph.commonRepository, Dispatchers.IO)(storyId) as Result.Success
        (result.data as Result.Success).data
    }

    @Test
    fun podcastsPastTheFreeMeterAreLockedWithTheBlocker() {
        // Stories 101 to 103 use up the free meter: each is FREE with no prompt.
        for (storyId in listOf("101", "102", "103")) {
            val status = markRead(storyId)
            assertNull(status.prompt)
            assertEquals("FREE", status.articleLockType)
        }
        // The fourth distinct story is locked, with a BLOCKER prompt and 0 stories left.
        val locked = markRead("104")
        assertEquals("BLOCKER", locked.prompt?.viewType)
        assertEquals("LOCKED", locked.articleLockType)
        assertEquals(0, locked.paywallStats?.remainingStories)
        // A podcast heard this month stays free
        assertNull(markRead("102").prompt)
    }
}
