/*
 * Runs the media preview video view model against a local server's meter, with an inactive
 * subscription stored first so that the meter is asked. Each watch() call starts a check for one
 * content id and waits until the view model's scope has no active child job. After two views no
 * nudge fires, the third opens the nudge deep link for its content, and the fourth sets a blocker
 * result.
 */
package media.preview.listeners

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.deeplink6.Openable
import app.di.service.SubscriptionTracker
import app.login3.LoginLocalDataSource
import app.login3.LoginRepository
import app.premium.GetLoginStatusUseCase
import app.premium.GetVideoSubscriptionPromptDataUseCase
import app.ui.base.ScreenInfo
import com.valbeto.DBApplication
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import subscription.payment.SubscriptionGraph

/** An article's preview video asks the stand-in server's meter at its threshold: the last free one opens the media-preview nudge, the next is blocked */
@RunWith(RobolectricTestRunner::class)
class MediaPreviewVideoViewModelTest {
    private val server = ApiServer()
    private val app = ApplicationProvider.getApplicationContext<DBApplication>()
    /**
     * Putting the view model in a store lets stop() clear it, which cancels its viewModelScope.
     */
    private val store = ViewModelStore()

    @Before
    fun start() {
        server.startForApp()
        app.onCreate()
        runBlocking(Dispatchers.IO) {
            // A membership another test stored would skip the meter
            SubscriptionGraph(app).localDataSource.subscriptionStatusDao
                .clearAndInsertSubscriptionStatus(SubscriptionStatusEntity("INACTIVE", "NEW", autopay = false))
        }
    }

    @After
    fun stop() {
        store.clear()
        server.stop()
    }

    @Test
    fun theLastFreePreviewVideoNudgesToTheMediaPreviewNudgeAndTheNextIsBlocked() {
        val io = Dispatchers.IO
        val model = MediaPreviewVideoViewModel(app,
            GetVideoSubscriptionPromptDataUseCase(SubscriptionGraph(app).commonRepository, io),
            GetLoginStatusUseCase(LoginRepository(LoginLocalDataSource { app.getCoreComponent().getAnalytics() }), io),
            SubscriptionTracker(ScreenInfo("News", "Media Preview Video", "News")),
        ).also { store.put("preview", it) }
        val nudges = mutableListOf<Openable>()
        // observeForever needs no lifecycle owner, and getContentIfNotHandled hands over each
        // event only once, so nudges gets one entry per event.
        model.subscriptionPrompt.observeForever { event -> event.getContentIfNotHandled()?.let { nudges += it } }
        // Each check runs in the view model's scope until the meter has answered
        fun watch(contentId: String) {
            model.checkForVideoSubscription(contentId, "https://media.example.invalid/thumb/$contentId.jpg", isInline = false)
            val deadline = System.currentTimeMillis() + 20_000
            // The loop ends when no check launched in the view model's scope is still active, and
            // gives up after 20 seconds.
            while (model.viewModelScope.coroutineContext.job.children.any { it.isActive }) {
                check(System.currentTimeMillis() < deadline) { "meter not asked for $contentId" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        watch("7101")
        watch("7102")
        // 7101 and 7102 pass without any nudge.
        assertEquals(emptyList<Openable>(), nudges)
        watch("7103")
        // single() throws if more than one nudge arrived, and the cast throws if the nudge is not
        // a deep link.
        val link = (nudges.single() as Openable.DeepLinkOpenable).deepLink
        assertTrue(link, link.startsWith("dbapp://mediapreview/subscription/nudge/") && link.contains("contentId=7103"))
        // The screen name may be encoded with + or with %20, so either form is accepted.
        assertTrue(link, link.contains("Article+Preview+Video") || link.contains("Article%20Preview%20Video"))

        watch("7104")
        // blockerResult is peeked, not consumed, and the fourth view's prompt has the view type
        // BLOCKER.
        assertEquals("BLOCKER", model.blockerResult.value!!.peekContent()!!.prompt?.viewType)
    }
}
