/*
 * Drives the in-app update UI classes with Play's FakeAppUpdateManager on a bare
 * AppCompatActivity. startFlexible wires a FlexibleUpdateUi into an AppUpdateLifecycleStateMachine
 * stored on the controller. The UI's message callback records each text and label and keeps the
 * last action. startFlexible then idles the looper so the fake's state is delivered. The tests
 * step the fake through acceptance, download and completion, or through a cancelled result. They
 * then read the recorded messages, the finished counter, the stored cancel time and the
 * controller's analytics category.
 */
package app.home

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.AppUpdatePromptAnalytics
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.motorro.appupdatewrapper.AppUpdateLifecycleStateMachine
import home.FlexibleUpdateUi
import home.ImmediateUpdateUi
import home.UpdateCancelledStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import java.util.concurrent.TimeUnit

/** The update flows as MainActivity sets them up: its views, the flow breaker and the state machine */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateFlowTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val preferences = AppPreferences(activity.application)
    /**
     * The config gives the flexible type and an interval of 1, which startFlexible hands on in
     * days.
     */
    private val controller = AppUpdateController(preferences, AppUpdateController.Config("flexible", 1), AppUpdatePromptAnalytics())
    private val manager = FakeAppUpdateManager(activity)
    /**
     * Each message is kept as its text and its optional action label, and action holds only the
     * latest callback.
     */
    private val messages = mutableListOf<Pair<String, String?>>()
    private var action: (() -> Unit)? = null
    /**
     * Counts calls of the first callback given to FlexibleUpdateUi.
     */
    private var finished = 0

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startFlexible() {
        val view = FlexibleUpdateUi(activity, { finished++ }, { text, label, onAction ->
            messages += text to label
            action = onAction
        }, controller)
        val flowBreaker = yt.k_2(controller.config.intervalInDays, TimeUnit.DAYS, UpdateCancelledStorage(controller))
        controller.stateMachine = AppUpdateLifecycleStateMachine(activity.lifecycle, manager, view, flowBreaker)
            .also { it.e(yt.i.d_2()) }
        idle()
    }

    @Test
    fun aFlexibleUpdateDownloadsAndItsInstallActionInstallsIt() {
        manager.setUpdateAvailable(200)
        startFlexible()
        assertTrue(manager.isConfirmationDialogVisible)

        manager.userAcceptsUpdate()
        // These calls only change the fake's state. idle then lets the listeners run before the
        // message is read.
        manager.downloadStarts()
        idle()
        assertEquals("Downloading Update..." to null, messages.last())
        assertEquals("In-App Prompt Clicked", controller.analytics.promptCategory)

        manager.downloadCompletes()
        idle()
        assertEquals("Update ready" to "Install", messages.last())
        action!!.invoke()
        idle()
        assertTrue(manager.isInstallSplashScreenVisible)
    }

    @Test
    fun aDeclinedUpdateIsStoredAndNotOfferedAgainWithinTheInterval() {
        manager.setUpdateAvailable(200)
        startFlexible()
        // Play's screen returns to the activity, which hands the result on as MainActivity does
        assertTrue(controller.stateMachine!!.a.b(AppUpdateLifecycleStateMachine.REQUEST_CODE_UPDATE, Activity.RESULT_CANCELED))
        assertTrue(preferences.latestTimeUpdateCancelled > 0)
        assertEquals("In-App Prompt Dismissed", controller.analytics.promptCategory)
        assertEquals(1, finished)

        manager.userRejectsUpdate()
        // Within the one-day interval, a new start shows no dialog and the flow finishes, which
        // raises finished to 2.
        startFlexible()
        assertFalse(manager.isConfirmationDialogVisible)
        assertEquals(2, finished)
    }

    @Test
    fun anImmediateUpdateOpensPlaysScreenAndTracksThePrompt() {
        manager.setUpdateAvailable(200, AppUpdateType.IMMEDIATE)
        val view = ImmediateUpdateUi(activity, controller)
        AppUpdateLifecycleStateMachine(activity.lifecycle, manager, view, bg.a_2.g).e(yt.j_2.b_2())
        idle()
        assertTrue(manager.isImmediateFlowVisible)
        assertEquals("In-App Prompt Shown", controller.analytics.promptCategory)
        // Opening Play's immediate flow also finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
