/*
 * Builds the e-paper subscription view models against an ApiServer for a reader with no stored
 * subscription, then waits for their first settled UI state. Each test starts the server, reruns
 * the application's onCreate and builds a SubscriptionGraph. It also wipes the graph's local
 * subscription data before any view model exists, so each state comes from the server's answers.
 */
package app.di

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.premium.CreateOrderUsecase
import app.di.service.SubscriptionTracker
import app.ui.base.ScreenInfo
import com.valbeto.DBApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph
import subscription.usecase.FetchSubscriptionExpireUseCase
import subscription.usecase.FetchSubscriptionIntroUseCase

/** The e-paper subscription intro and expiry screens' data for a reader who has not paid */
@RunWith(RobolectricTestRunner::class)
class EpaperSubsIntroViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    private lateinit var graph: SubscriptionGraph
    private val tracker = SubscriptionTracker(ScreenInfo("Subscription", "e-Paper", null))

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        graph = SubscriptionGraph(app)
        // Runs on IO but blocks the test thread, so the data is gone before a view model is built.
        // Data left by an earlier test could otherwise change the state.
        runBlocking(Dispatchers.IO) { graph.localDataSource.clearAllSubscriptionData() }
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls read for up to 10 seconds and returns the first non-null value it gives, with null
     * meaning not ready yet. Each round runs pending main-looper work so posted updates land.
     * Running out of time throws AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing in time")
    }

    @Test
    fun anUnpaidReaderSeesTheIntroOffer() {
        val intro = EpaperSubsIntroViewModel(
            FetchSubscriptionIntroUseCase(graph.commonRepository, Dispatchers.IO),
            CreateOrderUsecase(graph.commonRepository, tracker, Dispatchers.IO),
            tracker,
        )
        // Loading states count as not ready, so the wait ends on the first state that finished
        // loading.
        val state = await { intro.uiState.value?.takeIf { !it.showLoading } }
        assertTrue(state.showData)
        assertNotNull(state.data)
        assertEquals(null, intro.navigateToReader.value)
    }

    @Test
    fun anUnpaidReaderSeesTheExpiryScreenWithItsData() {
        val expire = EpaperSubscriptionExpireViewModel(FetchSubscriptionExpireUseCase(graph.commonRepository, Dispatchers.IO), tracker)
        // Skipping the idle state means the state checked is the first one the fetch produced.
        val state = await { expire.uiState.value?.takeIf { it != SubscriptionExpireState.SubscriptionExpireIdle } }
        assertTrue(state.toString(), state is SubscriptionExpireState.SubscriptionExpireData)
        assertEquals(null, expire.closeEvent.value)
    }
}
